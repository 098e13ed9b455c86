/*
 * Reads local image files with little memory and writes bitmaps to disk. compressImage decodes
 * through decodeSampledBitmap, which reads only the bounds first, gets a reduction factor toward
 * 480x800 from calculateInSampleSize, then decodes for real and writes JPEG; saveBitmapAsPng
 * writes an existing bitmap as PNG.
 */
package com.dorvobex.user.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: 图片工具类
 */
public class BitmapUtils {

    /**
     * 以最省内存的方式读取本地资源的图片，并进行压缩
     */
    public static String compressImage(String srcPath, String desPath, int desQuality) {
        // Downsamples the source toward 480x800, then writes it as JPEG at desQuality (0–100) to
        // desPath. The path is returned only when the write succeeded; otherwise null.
        Bitmap bitmap = decodeSampledBitmap(srcPath);

        if (desPath != null) {
            AppUtils.createDir(desPath);
        }

        File file = new File(desPath);
        try {
            //判断文件是否存在
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            } else {
                file.delete();
            }
            // The stream is closed on every path; a false from compress or any exception here,
            // including a null bitmap from a failed decode, makes the method return null.
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, desQuality, out)) {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     *
     * @param pathName 图片路径
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(String pathName) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置成了true,不占用内存，只获取bitmap宽高
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight; it allocates no pixels and returns
        // null.
        BitmapFactory.decodeFile(pathName, options);

        //宽和高越小，bitmap越小
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Must be cleared before the second decode, otherwise that decode would also return bounds
        // only and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 计算图片的缩放值
     *
     * @param options   图片
     * @param reqWidth  目标宽
     * @param reqHeight 目标高
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // 源图片的宽或高大于目标值
        if (width > reqWidth || height > reqHeight) {
            int widthRatio = Math.round((float) width / reqWidth);
            int heightRatio = Math.round((float) height / reqHeight);
            // Keeps the smaller of the two rounded ratios, e.g. 1080x1920 gives round(2.25)=2 and
            // round(2.4)=2, so 2; 960x3200 gives 2 and 4, so 2. An image within both limits keeps
            // 1.
            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    /**
     * 保存Bitmap为Png格式
     *
     * @param path   保存路径
     */
    public static String saveBitmapAsPng(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // Reports a fixed status text rather than the path; only an IOException leads to the
            // failure text.
            return "保存成功";
        } catch (IOException e) {
            e.printStackTrace();
            return "保存失败";
        }
    }

}
