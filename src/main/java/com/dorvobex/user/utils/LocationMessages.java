/*
 * Maps an integer location error code to a Chinese message for the user; 0 gives the success text
 * and most codes from 1 to 19 have their own failure reason.
 */
package com.dorvobex.user.utils;

/**
 * @Description: 定位错误代码及相应提示
 */
public class LocationMessages {

    public static String getErrorMessage(int code){
        String message;
        switch (code){
            // Even success yields a message, so the text alone does not tell success from failure.
            case 0:
                message = "定位成功";
                break;
            case 1:
                message = "一些重要参数为空";
                break;
            case 2:
                message = "定位失败，由于仅扫描到单个wifi，且没有基站信息";
                break;
            case 3:
                message = "获取到的请求参数为空，可能获取过程中出现异常";
                break;
            case 4:
                message = "请求服务器过程中的异常，多为网络情况差，链路不通导致";
                break;
            case 5:
                message = "请求被恶意劫持，定位结果解析失败";
                break;
            case 6:
                message = "定位服务返回定位失败";
                break;
            case 7:
                message = "KEY鉴权失败";
                break;
            case 8:
                message = "Android exception常规错误";
                break;
            case 9:
                message = "定位初始化时出现异常";
                break;
            case 10:
                message = "定位客户端启动失败";
                break;
            case 11:
                message = "定位时的基站信息错误";
                break;
            case 12:
                message = "缺少定位权限";
                break;
            case 13:
                message = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
                break;
            case 14:
                message = "GPS 定位失败，由于设备当前 GPS 状态差";
                break;
            case 15:
                message = "定位结果被模拟导致定位失败";
                break;
            case 16:
                message = "当前POI检索条件、行政区划检索条件下，无可用地理围栏";
                break;
            // Code 17 has no case of its own and, like any code outside 0–19 including negatives,
            // gets the generic failure text below.
            case 18:
                message = "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式";
                break;
            case 19:
                message = "定位失败，由于手机没插sim卡且WIFI功能被关闭";
                break;
            default:
                message = "定位失败";
                break;
        }
        return message;
    }

}
