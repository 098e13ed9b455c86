/*
 * Turns an order status code string into display text: either a short label, or a longer progress
 * message built from the collector's name, or from the address and a masked phone.
 */
package com.dorvobex.user.utils;

/**
 * @Description: 订单状态工具类
 */
public class OrderStatusUtils {

    public static String getOrderStatusText(String status) {
        String content;
        switch (status) {
            case "100":
                content = "已下单";
                break;
            case "200":
                content = "已接单";
                break;
            case "400":
                content = "已完单";
                break;
            // Any code other than "100", "200" or "400" reads as cancelled; a null status throws
            // here, uncaught.
            default:
                content = "已取消";
                break;
        }
        return content;
    }

    public static String getOrderStatusMessage(String status, String name, String address, String phone) {
        String message = "";

        try{
            switch (status) {
                case "100":
                    message = "您已发布回收请求";
                    break;
                case "200":
                    message = "环卫士 " + name + " 已接单，正在努力赶来";
                    break;
                case "400":
                    // Keeps the first three characters and everything from index 7, e.g.
                    // "12345678901" becomes "123****8901"; a null phone or one shorter than 7
                    // characters throws, and the catch leaves the message empty.
                    String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                    message = "[上门地址] " + address + "  " + maskedPhone;
                    break;
                default:
                    message = "已取消";
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return message;
    }

}
