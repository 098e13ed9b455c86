/*
 * Plain public static strings with no setters or checks; any class may assign or read them at any
 * time.
 */
package com.lantevan.pgyersdk;

/**
 * Keys and session values sent with the update check and the reports. Empty until the host sets
 * them.
 */
public class SdkConstants {
    public static String apiKey = "";
    public static String token = "";
    public static String channelKey = "";
    public static String sessionId = "";
    public static String clientId = "";
}
