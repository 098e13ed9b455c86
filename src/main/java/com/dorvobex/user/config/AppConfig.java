package com.dorvobex.user.config;

/**
 * @Description: 应用配置
 */
public class AppConfig {

    /**
     * 头像图片文件（拍照输出、保存头像），在应用外部文件目录下，由App启动时设置
     */
    public static String imagePath;

}
