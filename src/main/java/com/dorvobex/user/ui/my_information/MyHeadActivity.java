/*
 * Shows the user's avatar and offers a bottom popup menu to take a photo, pick one from the
 * gallery, or save the shown avatar as a PNG. A picked or captured image path goes into imageList
 * and is uploaded by AvatarPresenter. showFileList receives the uploaded file's link, stores it in
 * imgUrl, asks the presenter to set it as the avatar and loads it into imgView. When the presenter
 * answers with code "0", showResult writes imgUrl to UserSession and posts a UserInfoRefreshEvent.
 * imgUrl must be set in showFileList before that answer arrives.
 */
package com.dorvobex.user.ui.my_information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.config.AppConfig;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.eventbus.UserInfoRefreshEvent;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.utils.BitmapUtils;
import com.dorvobex.user.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @name 我的头像
 */
public class MyHeadActivity extends BaseActivity implements AvatarView {

    private String TAG = "MyHeadActivity";
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.img_view)
    RoundImageView imgView;
    @BindView(R.id.iv_head_picture)
    ImageView ivHeadPicture;
    @BindView(R.id.activity_my_head)
    RelativeLayout activityMyHead;
    /**
     * Holds the FileProvider uri of a camera capture, or the picked gallery uri; the camera branch
     * reads the file at AppConfig.imagePath, not this uri.
     */
    private Uri imageUri;
    /**
     * imgUrl is the uploaded link that showFileList sets and showResult stores; imgPath is the
     * gallery file path resolved in onActivityResult.
     */
    private String imgPath, imgUrl;
    /**
     * Only one menu exists at a time, because showPopupWindow dismisses and replaces any earlier
     * one.
     */
    private PopupWindow popupWindow;
    /**
     * Paths for a single upload; each onActivityResult clears it before adding, so it holds at
     * most one path.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_head;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The casts of presenter to AvatarPresenter in this class rely on createPresenter returning
     * this type.
     */
    public AvatarPresenter newPresenter() {
        return new AvatarPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Picks the placeholder by gender, with the same mapping as showFileList.
        // setBackground(null) removes any layout background behind the round image.
        titleTxt.setText("个人头像");
        ivRight.setImageResource(R.mipmap.ic_meun);

        // This is a local variable, so the imgUrl field stays null until an upload returns a link.
        String imgUrl = UserSession.getHeadUrl();

        if (!"0".equals(UserSession.getGender())) {
            Glide.with(activity).load(imgUrl)
                    .placeholder(R.mipmap.ic_defult_head_ii)
                    .into(imgView);
            imgView.setBackground(null);
        } else {
            Glide.with(activity).load(imgUrl)
                    .placeholder(R.mipmap.ic_defult_head)
                    .into(imgView);
            imgView.setBackground(null);
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_view, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.iv_right:
                showPopupWindow();
                break;
        }
    }

    private void showPopupWindow() {
        // The popup width is the screen width minus a tenth, using integer division: 1080 px gives
        // 1080 - 108 = 972 px. The last constructor argument makes the popup focusable.
        int window_width = AppUtils.getScreenWidth(activity);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_update_img_layout, null, false);
        popupWindow = new PopupWindow(contentView, window_width - window_width / 10, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) contentView.findViewById(R.id.tv_album);
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        // A transparent background, so only the inflated layout's own drawing shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        // Dims the activity to half alpha while the menu is up; the dismiss listener restores 1.0
        // whichever button closed the menu.
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                AppUtils.showToast(activity, "取消");
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the dim before the camera activity starts.
                popupWindow.dismiss();
                takePhoto();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                pickFromAlbum();
            }
        });

        //保存
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String imgPath;
                // imgView shows the avatar (or its default head), always as a BitmapDrawable. The
                // null check below only covers such a drawable with no bitmap.
                Bitmap bitmap = ((BitmapDrawable) imgView.getDrawable()).getBitmap();
                if (bitmap != null) {
                    imgPath = BitmapUtils.saveBitmapAsPng(bitmap, AppConfig.imagePath);
                } else {
                    imgPath = "请您先上传头像";
                }
                // Shows either the value returned by saveBitmapAsPng or the prompt text.
                AppUtils.showToast(activity, imgPath);
            }
        });
    }

    /**
     * 从相册选择
     */

    private void pickFromAlbum() {
        // Request code 1 routes the result to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // Request code 2: the camera writes the image to AppConfig.imagePath through the
        // EXTRA_OUTPUT uri, and onActivityResult reads that path.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File outImg = new File(AppConfig.imagePath);
        // Creates the parent directories so the camera app can write the file; the boolean result
        // is not checked.
        outImg.getParentFile().mkdirs();
        //获取文件的uri地址
        imageUri = FileProvider.getUriForFile(MyHeadActivity.this, "com.dorvobex.user" +
                ".fileprovider", outImg);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cleared first so that each upload sends only the newly chosen image.
        if (imageList.size() > 0) {
            imageList.clear();
        }

        switch (requestCode) {

            case 1://相册选择图片
                if (resultCode == RESULT_OK) {

                    Uri uri = data.getData();
                    imageUri = uri;
                    // Turns the content uri into a file path that uploadFiles can send.
                    imgPath = AppUtils.getPathFromUri(activity, uri);
                    imageList.add(imgPath);
                    ((AvatarPresenter) presenter).uploadFiles(imageList, activity);

                }
                break;
            case 2://拍照选择图片
                if (resultCode == RESULT_OK && requestCode == 2) {

                    // processImage runs on the captured file before its path is queued for upload.
                    AppUtils.processImage(AppConfig.imagePath);
                    imageList.add(AppConfig.imagePath);

                    //上传文件
                    ((AvatarPresenter) presenter).uploadFiles(imageList, activity);

                }
                break;
            // Takes the bitmap from the "data" extra and shows it in ivHeadPicture, not in
            // imgView.
            case 3:
                Bundle extra = data.getExtras();
                if (extra != null) {
                    Bitmap bitmap = extra.getParcelable("data");
                    ivHeadPicture.setImageBitmap(bitmap);
                }
                break;

        }
    }

    @Override
    public void showResult(String msg, String codeStr) {

        if (AppUtils.checkCode(activity, codeStr))
            return;
        AppUtils.showToast(activity, msg);
        if ("0".equals(codeStr)) {
            UserSession.setHeadUrl(imgUrl);
            // Posted on the default EventBus with a fixed description text.
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoRefreshEvent("更新头像信息"));
        }
    }

    //展示用户头像
    @Override
    public void showFileList(JSONArray fileList) {
        // Only element 0 is used: of two uploaded files, only the first link becomes the avatar.
        // An empty array throws in get(0) and is caught, leaving imgUrl and imgView unchanged.
        if (fileList != null) {
            try {
                JSONObject file = (JSONObject) fileList.get(0);
                imgUrl = file.getString("link");
                ((AvatarPresenter) presenter).uploadAvatar(imgUrl);
                // Gender "0" selects ic_defult_head; any other value selects ic_defult_head_ii.
                if ("0".equals(UserSession.getGender())) {
                    Glide.with(activity).load(imgUrl)
                            .placeholder(R.mipmap.ic_defult_head)
                            .into(imgView);
                } else {
                    Glide.with(activity).load(imgUrl)
                            .placeholder(R.mipmap.ic_defult_head_ii)
                            .into(imgView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
