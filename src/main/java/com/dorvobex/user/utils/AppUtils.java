/*
 * Static helpers shared across screens: logging and toasts, server error-code handling, screen and
 * window sizing, file and image handling for picked photos, and size formatting. Several methods
 * only forward to one implementation (logD and printLog to log, checkCode and handleResultCode to
 * handleErrorCode, setWindowAlpha to setBackgroundAlpha), so changing the target changes every
 * alias. For a picked photo, getPathFromUri yields a local path that processImage can then
 * recompress in place.
 */
package com.dorvobex.user.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.login.LoginOneActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * @Description: 应用通用工具类
 */
public class AppUtils {

    public static boolean loginChanged = false;

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logD(String tag, String msg) {
        log(tag, msg);
    }

    public static void printLog(String tag, String msg) {
        log(tag, msg);
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    /**
     * 处理服务端返回的错误码，已处理返回true。401：登录失效，重新登录
     */
    public static boolean handleErrorCode(Context context, String code) {
        // Any code except 401, including null, returns false and leaves handling to the caller.
        if (!"401".equals(code)) {
            return false;
        }
        // Marks the session status "2", then toasts and starts the login screen; returning true
        // tells the caller the code is already dealt with.
        UserSession.setLoginStatus("2");
        showToast(context, "登录已失效，请重新登录");
        context.startActivity(new Intent(context, LoginOneActivity.class));
        return true;
    }

    public static boolean checkCode(Context context, String code) {
        return handleErrorCode(context, code);
    }

    public static boolean handleResultCode(Context context, String code) {
        return handleErrorCode(context, code);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设置Activity窗口的透明度（弹窗时背景变暗）
     */
    public static void setBackgroundAlpha(Context context, float alpha) {
        // context must be an Activity; any other Context fails this cast with ClassCastException.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // alpha runs from 0 (transparent) to 1 (opaque); e.g. 0.5 half-fades the activity window
        // while a popup shows, and 1 restores it.
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static void setWindowAlpha(Context context, float alpha) {
        setBackgroundAlpha(context, alpha);
    }

    /**
     * 对话框宽度为屏幕的80%，背景透明
     */
    public static void setupDialog(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080 * 4
        // / 5 = 864.
        params.width = getScreenWidth(activity) * 4 / 5;
        window.setAttributes(params);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatSize(long size) {
        // Units step at 1024: 1023 gives 1023B, 1536 gives 1.50KB and 3145728 gives 3.00MB, with
        // the default locale's decimal mark.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
    }

    public static void setTextBold(TextView textView, boolean bold) {
        textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static void showKeyboard(Activity activity, View view) {
        // The view takes focus first because the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0, new KeyboardResultReceiver());
        }
    }

    /**
     * 创建文件所在的目录
     */
    public static void createDir(String filePath) {
        File dir = new File(filePath).getParentFile();
        // A path with no parent directory, such as a bare file name, gives null and nothing is
        // created.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 相册返回的Uri：文件直接取路径，其他内容复制到缓存目录
     */
    public static String getPathFromUri(Activity activity, Uri uri) {
        // A file Uri already names a local file, so its path is returned without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes, such as content, are copied to a new cache file whose millisecond
        // timestamp keeps picks made at different times apart.
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed open, read or write returns null, so callers must check for it.
            return null;
        }
        return file.getPath();
    }

    /**
     * 压缩图片，写回原路径
     */
    public static void processImage(String path) {
        // The image is decoded fully before the output stream opens, because opening it truncates
        // the file at path; an undecodable file is left untouched.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path);
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG at quality 80 replaces the original in place, whatever its former format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<File> toFileList(ArrayList<String> paths, Activity activity) {
        ArrayList<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }

}
