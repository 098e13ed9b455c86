/*
 * Exercises the profile screens reached from Mine. It covers the loaded profile, the birthday
 * picker's range and saved value, and name, sex and phone edits in UpdateMyInfoActivity. A
 * rejected token must leave both session and server unchanged, and avatars change from the album
 * and camera through MyHeadActivity, with its save and cancel menu items. Each test starts with
 * openMyInfo, which sets the info field used by openPicker and the assertions, while next follows
 * whatever intent the last click started. Server state is read through user(), a direct GET of
 * /appUser/queryId, and pictures are told apart by bitmap width.
 */
package com.dorvobex.user.ui.my_information;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.config.AppConfig;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.http.HttpHelper;
import com.dorvobex.user.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

/** The profile screens as Mine reaches them: MyInfoActivity, UpdateMyInfoActivity and MyHeadActivity. */
public class MyInfoActivityTest extends AppTestBase {

    /**
     * FileProvider authority used both to build the album result uri and to check the camera's
     * output uri.
     */
    private static final String PROVIDER = "com.dorvobex.user.fileprovider";
    /**
     * Set only by openMyInfo; openPicker and the assertions read it, so openMyInfo must run first
     * in every test.
     */
    private MyInfoActivity info;

    /** Mine loads the user into the session; its header opens the profile. */
    private MyInfoActivity openMyInfo() {
        // Granted up front so a permission request does not take the place of the profile intent
        // that the header click must start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA);
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(2);
        // Waits until the header shows the loaded name, so the user is in the session before the
        // profile opens.
        waitUntil(() -> main.findViewById(R.id.rl_info) != null
                && "张三".equals(((TextView) main.findViewById(R.id.rl_info).findViewById(R.id.tv_name)).getText().toString()));
        click(main, R.id.rl_info);
        info = Robolectric.buildActivity(MyInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return info;
    }

    /** Follows the screen that the last click on `from` started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int shownWidth(Activity a, int id) {
        // Widths identify the picture: 240 for the seeded avatar, 80 for the album one and 60 for
        // the camera one.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    private JSONObject user() throws Exception {
        return new JSONObject(call("GET", "/appUser/queryId", null)).getJSONObject("data");
    }

    private static void writePicture(OutputStream out, int width) throws Exception {
        // Closes the stream it is handed, so the camera's file is complete before the result is
        // delivered.
        try (OutputStream o = out) {
            // A PNG 40 pixels high at the given width; only the width is checked later.
            Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    private static PopupWindow menu(MyHeadActivity head) {
        // iv_right opens the menu, which is then read as the application's latest popup.
        click(head, R.id.iv_right);
        return shadowOf(head.getApplication()).getLatestPopupWindow();
    }

    /** The dialog is taken before the looper runs on, as the update offer may follow it. */
    private DatePickerDialog openPicker() {
        info.findViewById(R.id.ll_sr).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void showsTheProfileThatMineLoaded() {
        openMyInfo();
        assertEquals("个人信息", text(info, R.id.title_txt));
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("13800138000", text(info, R.id.tv_phone));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("1990年05月20日", text(info, R.id.tv_birthday));
        // The seeded avatar is the server's 240x120 picture.
        waitUntil(() -> shownWidth(info, R.id.iv_head_picture) == 240);
    }

    @Test
    public void birthdayFromThePickerIsSavedAndShown() throws Exception {
        openMyInfo();
        DatePickerDialog picker = openPicker();
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so 4 is May, matching the 05 in the shown 1990年05月20日.
        assertEquals(4, picker.getDatePicker().getMonth());
        assertEquals(20, picker.getDatePicker().getDayOfMonth());
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(picker.getDatePicker().getMinDate());
        // The earliest date allowed is 1 January 1900, month 0 in Calendar terms.
        assertEquals("1900-0-1", min.get(Calendar.YEAR) + "-" + min.get(Calendar.MONTH) + "-" + min.get(Calendar.DAY_OF_MONTH));
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(picker.getDatePicker().getMaxDate());
        // The latest date allowed is today; only the day of year is compared.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), max.get(Calendar.DAY_OF_YEAR));

        // Month 1 is February, so the picked date shows as 2001年02月03日 and is saved as 2001-02-03.
        picker.updateDate(2001, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2001年02月03日", text(info, R.id.tv_birthday));
        waitForToast("success");
        assertEquals("2001-02-03", UserSession.getBirthday());
        assertEquals("2001-02-03", user().getString("birthday"));
    }

    @Test
    public void nameSexAndPhoneAreSavedAndTheProfileRedraws() throws Exception {
        openMyInfo();
        click(info, R.id.ll_name);
        UpdateMyInfoActivity edit = next(info, UpdateMyInfoActivity.class);
        EditText field = edit.findViewById(R.id.et_txt);
        assertEquals("张三", field.getText().toString());
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x = width - 1 lands on the field's right edge, which empties the text.
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, 5, 0));
        assertEquals("", field.getText().toString());
        click(edit, R.id.tv_right);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        field.setText("李四");
        click(edit, R.id.tv_right);
        waitUntil(edit::isFinishing);
        assertEquals("李四", text(info, R.id.tv_name));
        assertEquals("李四", user().getString("name"));

        click(info, R.id.ll_sex);
        edit = next(info, UpdateMyInfoActivity.class);
        // The selected sex is marked by which image has a drawable: iv_i for the current 男, iv_ii
        // after ll_nv is tapped.
        assertNotNull(((ImageView) edit.findViewById(R.id.iv_i)).getDrawable());
        assertNull(((ImageView) edit.findViewById(R.id.iv_ii)).getDrawable());
        click(edit, R.id.ll_nv);
        assertNotNull(((ImageView) edit.findViewById(R.id.iv_ii)).getDrawable());
        click(edit, R.id.tv_right);
        waitUntil(edit::isFinishing);
        assertEquals("女", text(info, R.id.tv_sex));
        // The server stores 女 as sex code 1.
        assertEquals("1", user().getString("sex"));

        click(info, R.id.ll_phone);
        edit = next(info, UpdateMyInfoActivity.class);
        field = edit.findViewById(R.id.et_txt);
        assertEquals("13800138000", field.getText().toString());
        field.setText("");
        click(edit, R.id.tv_right);
        assertEquals("请输入您的联系电话", ShadowToast.getTextOfLatestToast());
        // Twelve digits go in and eleven stay: the field cuts input at 11 characters.
        field.setText("139111122223");
        assertEquals("13911112222", field.getText().toString());
        click(edit, R.id.tv_right);
        waitUntil(edit::isFinishing);
        assertEquals("13911112222", text(info, R.id.tv_phone));
        assertEquals("13911112222", user().getString("contactPhone"));
    }

    @Test
    public void aLapsedSessionSavesNothing() throws Exception {
        openMyInfo();
        // A token the server rejects, with the client re-initialised so the saves below use it.
        UserSession.setToken("lapsed");
        HttpHelper.init();
        click(info, R.id.ll_name);
        UpdateMyInfoActivity edit = next(info, UpdateMyInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_txt)).setText("李四");
        click(edit, R.id.tv_right);
        waitForToast("登录已失效，请重新登录");
        // The refused save keeps the edit screen open and leaves both the session name and the
        // profile row unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("张三", UserSession.getName());
        assertEquals("张三", text(info, R.id.tv_name));

        DatePickerDialog picker = openPicker();
        picker.updateDate(2001, 1, 3);
        // Reset so the wait below sees the toast from this second refusal, not the first one.
        ShadowToast.reset();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForToast("登录已失效，请重新登录");
        // Neither the session nor the server took the new date, and the server name is still the
        // old one.
        assertEquals("1990-05-20", UserSession.getBirthday());
        assertEquals("张三", user().getString("name"));
        assertEquals("1990-05-20", user().getString("birthday"));
    }

    @Test
    public void albumAndCameraPicturesBecomeTheAvatar() throws Exception {
        openMyInfo();
        click(info, R.id.ll_head);
        MyHeadActivity head = next(info, MyHeadActivity.class);
        assertEquals("个人头像", text(head, R.id.title_txt));
        waitUntil(() -> shownWidth(head, R.id.img_view) == 240);

        menu(head).getContentView().findViewById(R.id.tv_album).performClick();
        // The album pick is started for a result; receiveResult then returns the uri of a file the
        // test wrote itself.
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = new File(head.getExternalFilesDir(null), "album/a.png");
        picked.getParentFile().mkdirs();
        writePicture(new FileOutputStream(picked), 80);
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(head, PROVIDER, picked)));
        waitForToast("success");
        String album = UserSession.getHeadUrl();
        // The uploaded avatar gets a server url under /files/, and the session and the server
        // record agree on it.
        assertTrue(album.startsWith(server.baseUrl() + "/files/"));
        assertEquals(album, user().getString("avatar"));
        // Both screens redraw: MyHeadActivity and the profile still underneath show the 80-wide
        // picture.
        waitUntil(() -> shownWidth(head, R.id.img_view) == 80 && shownWidth(info, R.id.iv_head_picture) == 80);

        menu(head).getContentView().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(PROVIDER, output.getAuthority());
        // The camera writes its picture where the intent names.
        writePicture(head.getContentResolver().openOutputStream(output), 60);
        ShadowToast.reset();
        // The result intent is null, so the picture can only come from the uri the activity put in
        // EXTRA_OUTPUT.
        shadowOf(head).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("success");
        // A new upload yields a url different from the album one.
        assertNotEquals(album, UserSession.getHeadUrl());
        assertEquals(UserSession.getHeadUrl(), user().getString("avatar"));
        waitUntil(() -> shownWidth(head, R.id.img_view) == 60 && shownWidth(info, R.id.iv_head_picture) == 60);
    }

    @Test
    public void saveKeepsTheShownAvatarAndCancelClosesTheMenu() {
        openMyInfo();
        click(info, R.id.ll_head);
        MyHeadActivity head = next(info, MyHeadActivity.class);
        waitUntil(() -> shownWidth(head, R.id.img_view) == 240);
        PopupWindow menu = menu(head);
        // While the menu is open the window is dimmed to alpha 0.5; cancelling restores it to 1.
        assertEquals(0.5f, head.getWindow().getAttributes().alpha, 0f);
        menu.getContentView().findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Save writes the shown 240-wide avatar to AppConfig.imagePath.
        assertEquals(240, BitmapFactory.decodeFile(AppConfig.imagePath).getWidth());

        menu = menu(head);
        menu.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(menu.isShowing());
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1f, head.getWindow().getAttributes().alpha, 0f);
    }
}
