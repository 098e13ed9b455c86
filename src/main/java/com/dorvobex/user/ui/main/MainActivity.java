/*
 * Hosts the three bottom tabs, continuous location tracking and the in-app update flow. initView
 * starts a location client whose callbacks store coordinates and area codes in UserSession and
 * post a CityEvent once. initData then shows tab 0, asks for permissions and checks for a new
 * version. Agreeing to an update runs downloadApk, whose AsyncTask streams update.apk while
 * feeding a progress dialog through shared fields. It installs the file only if the download is
 * complete and the archive belongs to this package. Tabs keep each fragment alive after first
 * creation and only hide or show it.
 */
package com.dorvobex.user.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lantevan.pgyersdk.UpdateChecker;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.eventbus.CityEvent;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.eventbus.MessageEventBase;
import com.dorvobex.user.ui.base.BaseOtherActivity;
import com.dorvobex.user.ui.fragment.home.FragmentHome;
import com.dorvobex.user.ui.fragment.information.FragmentInformation;
import com.dorvobex.user.ui.fragment.mine.FragmentMine;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.utils.LocationMessages;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lantevan.pgyersdk.listener.UpdateListener;
import com.lantevan.pgyersdk.model.AppVersion;

@EventBusRegister
public class MainActivity extends BaseOtherActivity implements AMapLocationListener {

    @BindView(R.id.menu_container)
    LinearLayout menuContainer;

    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;

    private FragmentManager fragmentManager;

    private int currentIndex;  //  记录当前选中的pager

    private FragmentHome homeFragment;
    private FragmentMine mineFragment;
    private FragmentInformation informationFragment;


    /**
     * 底部菜单图标
     */
    private int[][] tabIcons = {
            // 未选中            选中
            {R.mipmap.home_unclick_img, R.mipmap.home_click_img},
            {R.mipmap.info_unclick_img, R.mipmap.info_click_img},
            {R.mipmap.mine_unclick_img, R.mipmap.mine_click_img},
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Location runs continuously because setOnceLocation is false, so onLocationChanged is
        // called again and again until onDestroy releases the client.
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address lookup is what fills getCity, getAdCode and getDistrict in onLocationChanged.
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;


    @Override
    protected void initData() {

        // The fragment manager must be set before switchTab(0), which begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        switchTab(0);

        // 显示权限申请对话框
        AndPermission.with(activity).permission(permissions).onDenied(MainActivity::onPermissionDenied).onGranted(MainActivity::onPermissionGranted).start();

        // The check runs asynchronously; only onUpdateAvailable touches the UI, the other two
        // outcomes are just logged under TAG.
        UpdateChecker.checkUpdate(this, new UpdateListener() {
            @Override
            public void onUpdateAvailable(AppVersion model) {
                String downloadUrl = model.getDownloadUrl();
                showUpdateDialog(model.getChangelog(), model.getVersion(), downloadUrl);
            }

            @Override
            public void onNoUpdateAvailable(String s) {
                AppUtils.log(TAG, "无新版本：" + s);
            }

            @Override
            public void onCheckUpdateFailed(String s) {
                AppUtils.log(TAG, "请求异常：" + s);
            }
        });
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(String content, String versionCode, String downloadUrl) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before the window's setContentView because AlertDialog installs its own
        // layout when first shown, which would otherwise replace the custom one.
        dialog.show();
        AppUtils.setupDialog(this, dialog);
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_update_version);
            window.setGravity(Gravity.CENTER);
            TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);  // 标题
            TextView tvContent = (TextView) window.findViewById(R.id.tv_content);  // 内容
            TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);  // 取消
            TextView tvAgree = (TextView) window.findViewById(R.id.tv_agree);  // 确认
            tvTitle.setText("版本更新");
            tvCancel.setText("暂不更新");
            tvAgree.setText("立即更新");
            // Builds three lines: the changelog, the installed version name from AppUtils and the
            // offered version.
            tvContent.setText("更新内容：" + content + "；\n" +
                    "当前版本：" + AppUtils.getVersionName(this) + "；\n" +
                    "更新版本：" + versionCode + "。");

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt is closed first so the progress dialog from showDownloadDialog is
                    // the only one showing.
                    dialog.cancel();
                    downloadApk(downloadUrl);
                }
            });
        }

    }

    /**
     * 文件名
     */
    private File apkFile;
    /**
     * These view fields are filled by showDownloadDialog and written by the download callbacks.
     */
    private ProgressBar progressBar;  // 进度条
    private AlertDialog downloadDialog;  // 进度条对话框
    private TextView tvProgressPercent;  // 进度百分比
    private TextView tvTotalSize;
    private TextView tvDownloadedSize;
    /**
     * Running total of the chunk sizes passed to publishProgress; reset to 0 in
     * showDownloadDialog.
     */
    private int downloadedBytes = 0;  // 已下载
    /**
     * Value of downloadedBytes at the last UI refresh, used to throttle onProgressUpdate.
     */
    private int lastPublishedBytes = 0;  // 上一次更新的大小

    /**
     * onPreExecute prepares the dialog and target file on the UI thread, doInBackground streams
     * bytes and posts each chunk size, onProgressUpdate throttles the UI refreshes, and
     * onPostExecute chooses between installing and a failure toast.
     */
    public void downloadApk(String url) {

        // One-element arrays let the anonymous AsyncTask and Runnable change these values, since
        // captured locals must be effectively final.
        int[] totalBytes = {0};  // 总大小
        boolean[] completed = {false};  // 是否完整下载
        // 启动异步下载
        new AsyncTask<Void, Integer, Void>() {

            @Override
            protected void onPreExecute() {
                showDownloadDialog();
                // Any earlier update.apk is removed so the file only ever holds bytes from the
                // current attempt.
                apkFile = new File(getExternalFilesDir(null), "/update.apk");
                if (apkFile.exists()) {
                    apkFile.delete();
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                HttpURLConnection opened = null;
                try {

                    final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();//打开连接
                    opened = connection;

                    // A connect may take up to 5 s and each read may block up to 10 s before an
                    // exception ends the transfer with completed still false.
                    connection.setConnectTimeout(5000);//设置连接超时为5秒
                    connection.setReadTimeout(10000);
                    connection.connect();  // 打开连接
                    // Any status other than 200 skips the transfer and leaves completed false, so
                    // onPostExecute shows the failure toast.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)  // 连接成功
                    {
                        // 在UI线程中执行
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getContentLength gives -1 when the server sends no length; that
                                // makes the bar indeterminate and blanks the total and percent
                                // labels.
                                totalBytes[0] = connection.getContentLength();
                                if (progressBar != null) {
                                    progressBar.setIndeterminate(totalBytes[0] < 0);  // 未知大小
                                    progressBar.setMax(connection.getContentLength());
                                }
                                if (tvTotalSize != null)//设置总大小，未知时不显示
                                {
                                    tvTotalSize.setText(totalBytes[0] >= 0 ? "/" + AppUtils.formatSize(totalBytes[0]) : "");
                                }
                                if (tvProgressPercent != null && totalBytes[0] < 0) {
                                    tvProgressPercent.setText("");
                                }
                            }
                        });

                        long received = 0;
                        // Both streams are closed even when reading or writing throws.
                        try (InputStream inputStream = connection.getInputStream();  // 获取连接流
                             FileOutputStream fos = new FileOutputStream(apkFile)) {  // 出错时也关闭流
                            byte[] buffer = new byte[1024];
                            int length = 0;
                            while ((length = inputStream.read(buffer)) != -1)  // 读
                            {
                                fos.write(buffer, 0, length);
                                received += length;
                                // Each chunk's byte count is published, not a running total;
                                // onProgressUpdate adds it into downloadedBytes.
                                publishProgress(length);
                            }
                        }
                        int expected = connection.getContentLength();
                        // An unknown length (-1) accepts whatever arrived; otherwise every byte
                        // must arrive, e.g. expected 5000 but received 4096 leaves completed
                        // false.
                        completed[0] = expected < 0 || received == expected;
                    }
                } catch (Exception e) {
                    // Exceptions are only printed; completed stays false and onPostExecute reports
                    // the failure.
                    e.printStackTrace();
                } finally {
                    // opened is declared outside the try so the finally block can disconnect even
                    // when connect or reading throws.
                    if (opened != null) {
                        opened.disconnect();  // 出错时也断开连接
                    }
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values)  // 更新进度
            {
                downloadedBytes += values[0];
                // The UI is refreshed on the first chunk, when the total is reached, or once at
                // least 2500 bytes arrived since the last refresh. With full 1024-byte reads, 1024
                // refreshes because the last value was 0. Then 2048 and 3072 are skipped, and 4096
                // refreshes because 4096 - 1024 = 3072 ≥ 2500.
                if (lastPublishedBytes == 0 || downloadedBytes == totalBytes[0] || (downloadedBytes - lastPublishedBytes) >= 2500)  // 进度更新避免频繁
                {
                    lastPublishedBytes = downloadedBytes;

                    progressBar.setProgress(downloadedBytes);
                    if (tvDownloadedSize != null) {
                        tvDownloadedSize.setText(AppUtils.formatSize(downloadedBytes));
                    }
                    if (tvProgressPercent != null && totalBytes[0] > 0) {
                        // A percentage is shown only for a known positive total, with at most two
                        // decimals, e.g. 4096 of 10000 bytes gives 40.96%.
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setMaximumFractionDigits(2);   // 最多two位小数
                        String percent = nf.format((float) downloadedBytes / (float) totalBytes[0] * 100);
                        tvProgressPercent.setText(percent + "%");
                    }
                }
            }

            @Override
            protected void onPostExecute(Void unused)  // 完成下载
            {
                // Runs on the UI thread after doInBackground returns, whatever the outcome.
                if (tvProgressPercent != null) {
                    tvProgressPercent.setText("100%");
                }
                if (tvDownloadedSize != null) {
                    tvDownloadedSize.setText(AppUtils.formatSize(downloadedBytes));
                }

                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                // A complete file that fails isUpdatePackage just closes the dialog with no
                // message; only an incomplete download shows the toast.
                if (completed[0] && isUpdatePackage(apkFile)) {
                    installApk();
                } else if (!completed[0]) {
                    AppUtils.showToast(activity, "下载失败");
                }
            }
        }.execute();
    }

    /**
     * True only when the file exists, the package manager can parse it as an APK and its package
     * name equals this app's, so a partial or different package never reaches the installer.
     */
    private boolean isUpdatePackage(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        PackageInfo info = getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        return info != null && getPackageName().equals(info.packageName);
    }


    /**
     * 显示下载对话框
     */
    private void showDownloadDialog() {
        // Only downloadedBytes is reset here; the view fields assigned below are the ones the
        // download callbacks write to.
        downloadedBytes = 0;
        downloadDialog = new AlertDialog.Builder(this).create();
        downloadDialog.show();
        AppUtils.setupDialog(this, downloadDialog);
        downloadDialog.setCancelable(false);
        Window window = downloadDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_download_layout);
            window.setGravity(Gravity.CENTER);
            progressBar = (ProgressBar) window.findViewById(R.id.progressbar);  // 进度条
            progressBar.setProgress(0);  // 初始化为0
            tvProgressPercent = (TextView) window.findViewById(R.id.tv_progress_bar);  // 显示百分比
            tvTotalSize = (TextView) window.findViewById(R.id.tv_all);  // 显示总大小
            tvDownloadedSize = (TextView) window.findViewById(R.id.tv_value);  // 显示已下载大小
        }
    }

    /**
     * 安装更新
     */
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 a file URI cannot be handed to another app, so the APK is exposed
        // through FileProvider as a content URI with a read grant. getUriForFile throws unless a
        // provider with this authority is declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri =
                    FileProvider.getUriForFile(this, "com.dorvobex.user.fileprovider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Permission results are ignored; the request in initData only prompts the user.
     */
    private static void onPermissionGranted(List list) {

    }

    private static void onPermissionDenied(List list) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {

    }


    /**
     * 申请权限
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.INSTALL_LOCATION_PROVIDER
    };


    /**
     * Click handler for menu items, each of which needs a numeric tag 0 to 2. A missing tag throws
     * NullPointerException and a non-numeric one NumberFormatException, and neither is caught
     * here.
     */
    public void next(View view) {
        switchTab(Integer.parseInt(view.getTag().toString()));
    }

    /**
     * Icons update first, then every created fragment is hidden and the chosen one is added on its
     * first visit or shown again later, so fragments keep their state across tab changes. A
     * position outside 0 to 2 hides everything and shows nothing. Each tab also sets its status
     * bar colour.
     */
    public void switchTab(int position) {
        try {
            updateTabIcons(position);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            currentIndex = position;
            switch (position) {
                case 0:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.theme_bule_color_iv).init();
                    if (homeFragment == null) {
                        homeFragment = new FragmentHome();
                        transaction.add(R.id.main_fragment_container, homeFragment);
                    } else {
                        transaction.show(homeFragment);
                    }
                    break;
                case 1:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white_F9).init();
                    if (informationFragment == null) {
                        informationFragment = new FragmentInformation();
                        transaction.add(R.id.main_fragment_container, informationFragment);
                    } else {
                        transaction.show(informationFragment);
                    }
                    break;
                case 2:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white_F9).init();
                    if (mineFragment == null) {
                        mineFragment = new FragmentMine();
                        transaction.add(R.id.main_fragment_container, mineFragment);
                    } else {
                        transaction.show(mineFragment);
                    }
                    break;
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only fragments already created are hidden; a null one has never been added.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (informationFragment != null) {
            transaction.hide(informationFragment);
        }
    }

    /**
     * Expects each menu child to be a LinearLayout holding a FrameLayout whose first child is the
     * ImageView, then a TextView. It also needs a tabIcons row for every child. Otherwise the loop
     * throws, and the catch leaves the remaining items unchanged.
     */
    private void updateTabIcons(int position) {
        try {
            // 遍历所有菜单项
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                LinearLayout itemContainer = (LinearLayout) menuContainer.getChildAt(i);
                FrameLayout iconContainer = (FrameLayout) itemContainer.getChildAt(0);
                TextView textView = (TextView) itemContainer.getChildAt(1);
                ImageView imageView = (ImageView) iconContainer.getChildAt(0);
                if (i != position) {
                    imageView.setImageDrawable(getResources().getDrawable(tabIcons[i][0]));
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(tabIcons[i][1]));
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2 seconds exit: a press at 10000 ms shows the hint, one at
            // 11500 ms finishes, but one at 12500 ms shows the hint again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the client stops the continuous updates started in initView.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private String TAG = "MainActivity";

    /**
     * These flags make the CityEvent and the error toast fire once each per activity instance,
     * while UserSession values are refreshed on every fix.
     */
    private boolean firstLocation = true;
    private boolean firstLocationError = true;

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            //解析定位结果
            if (location.getErrorCode() == 0) {
                location.getLocationType();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                float accuracy = location.getAccuracy();
                UserSession.saveLatitude("" + latitude);
                String cityResult = location.getCity();
                UserSession.saveCity(cityResult);
                // The ad code is what gets saved as the district and sent as the second CityEvent
                // field; the district name only goes into the event.
                String dist = location.getAdCode();
                location.getAoiName();
                String locationAddress = location.getDistrict();
                UserSession.saveDistrict(dist);
                UserSession.saveLongitude("" + longitude);
                if (firstLocation) {
                    EventBus.getDefault().post(new CityEvent(cityResult, dist, locationAddress));
                    firstLocation = false;
                }

            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                // Failures are logged every time, but the failure event and toast fire only for
                // the first one. A later success still posts its own first CityEvent.
                if (firstLocationError) {
                    EventBus.getDefault().post(new CityEvent("定位失败", "", ""));
                    AppUtils.showToast(activity, LocationMessages.getErrorMessage(location.getErrorCode()));
                    firstLocationError = false;
                }
            }
        }
    }
}
