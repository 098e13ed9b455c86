/*
 * Top-level report sent by the SDK, with message and route fields plus nested MessageEvent,
 * Viewport and DeviceInfo records. The nested records are held by reference both in the fields and
 * in the entries map. Changes made later through getData, getViewPort or getDeviceData therefore
 * still show up when the payload is serialized. SendDataFactory relies on this to fill in message
 * codes and details after creating the base report.
 */
package com.lantevan.pgyersdk.report;

public class ReportPayload extends JsonRecord {

    private String messageId;
    private String refererUrl;
    private String currentUrl;
    private String currentRoute;
    private String refererRoute;
    private String sessionId;
    private String version;
    private int type;
    private String token;
    private String clientId;
    private Viewport viewPort;
    private String userAgent;
    private MessageEvent data;
    private DeviceInfo deviceData;

    /**
     * Any object; toJsonString appends its toString text raw and unquoted after the other keys, so
     * a String here must be JSON text.
     */
    private Object userData;

    public MessageEvent getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
        // Stored as a boxed Integer; SendDataFactory sets the same code here and as the
        // MessageEvent message.
        putEntry("type", type);
    }

    public void setData(MessageEvent data) {
        this.data = data;
        putEntry("data", data);
    }

    public void setViewPort(Viewport viewPort) {
        this.viewPort = viewPort;
        putEntry("viewPort", viewPort);
    }

    public void setDeviceData(DeviceInfo deviceData) {
        this.deviceData = deviceData;
        putEntry("deviceData", deviceData);
    }

    public void setUserData(Object userData) {
        this.userData = userData;
        putEntry("userData", userData);
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
        // The wire keys spell URL and ID in upper case, as in currentURL, refererURL, clientID,
        // sessionID and messageID.
        putEntry("currentURL", currentUrl);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setRefererUrl(String refererUrl) {
        this.refererUrl = refererUrl;
        putEntry("refererURL", refererUrl);
    }

    public Viewport getViewPort() {
        return viewPort;
    }

    public void setCurrentRoute(String currentRoute) {
        this.currentRoute = currentRoute;
        putEntry("currentRoute", currentRoute);
    }

    public DeviceInfo getDeviceData() {
        return deviceData;
    }

    public void setRefererRoute(String refererRoute) {
        this.refererRoute = refererRoute;
        putEntry("refererRoute", refererRoute);
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        putEntry("userAgent", userAgent);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
        putEntry("clientID", clientId);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        putEntry("sessionID", sessionId);
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
        putEntry("messageID", messageId);
    }

    public void setToken(String token) {
        this.token = token;
        putEntry("token", token);
    }

    public void setVersion(String version) {
        this.version = version;
        putEntry("version", version);
    }
}
