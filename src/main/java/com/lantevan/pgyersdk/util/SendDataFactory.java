/*
 * Builds the ReportPayload objects the SDK sends. createBaseReport fills device, viewport, URL,
 * session and token fields. The build methods then add a fresh trace id, a type, a message code
 * and a PerfMetrics detail, changing the nested records through the payload's getters. buildReport
 * and buildErrorReport also hand the serialized payload to PgyerSdk.reportListener when one is
 * registered; buildMemoryReport does not. buildCheckUrl forms the update-check address.
 */
package com.lantevan.pgyersdk.util;

import android.text.TextUtils;
import android.util.Log;

import com.lantevan.pgyersdk.DeviceUtils;
import com.lantevan.pgyersdk.PgyerSdk;
import com.lantevan.pgyersdk.SdkConstants;
import com.lantevan.pgyersdk.listener.ReportListener;
import com.lantevan.pgyersdk.provider.DeviceInfoProvider;
import com.lantevan.pgyersdk.report.MessageEvent;
import com.lantevan.pgyersdk.report.PerfMetrics;
import com.lantevan.pgyersdk.report.ReportPayload;
import com.lantevan.pgyersdk.state.ReportState;

public class SendDataFactory {
    private static Object userData;

    /**
     * data must carry a non-null detail. For any message other than 1281, the detail's fps is
     * overwritten with the viewport factor, which holds FpsMonitor's last fps; for 1281, the
     * detail's own fps is copied into the viewport factor instead.
     */
    public static ReportPayload buildReport(int type, MessageEvent data) {
        String traceId = PgyerUtils.generateTraceId();
        ReportPayload reportData = createBaseReport();
        reportData.setMessageId(traceId);
        reportData.setType(type);
        if (data.getMessage() != 1281) {
            data.getDetail().setFps(reportData.getViewPort().getFactor());
        } else {
            reportData.getViewPort().setFactor(data.getDetail().getFps());
        }
        // setData comes before the listener call, so the serialized payload includes the event.
        reportData.setData(data);
        ReportListener listener = PgyerSdk.reportListener;
        if (null != listener) {
            listener.onReport(ReportSerializer.serialize(reportData));
        }
        return reportData;
    }

    public static ReportPayload buildMemoryReport(long memory) {
        String traceId = PgyerUtils.generateTraceId();
        ReportPayload reportData = SendDataFactory.createBaseReport();
        reportData.setType(1024);
        // getData returns the MessageEvent already placed in the entries by createBaseReport, so
        // setting the message and detail here changes the serialized output.
        reportData.getData().setMessage(1024);
        PerfMetrics performanceData = new PerfMetrics();
        performanceData.setView(memory);
        performanceData.setFps(reportData.getViewPort().getFactor());
        reportData.getData().setDetail(performanceData);
        reportData.setMessageId(traceId);

        return reportData;
    }

    public static ReportPayload buildErrorReport(Throwable e) {
        String traceId = PgyerUtils.generateTraceId();
        ReportPayload reportData = createBaseReport();
        reportData.setMessageId(traceId);
        reportData.setType(256);
        reportData.getData().setMessage(256);
        PerfMetrics performance = new PerfMetrics();
        String msg;
        // The message is the localized message when it is non-empty; otherwise it is derived from
        // the printed trace.
        if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
            msg = e.getLocalizedMessage();
        } else {
            if (PgyerUtils.getInstance().stackTraceToBuffer(e) == null) {
                return null;
            }
            // first line of the stack trace, or at most 999 characters
            String stackStr = PgyerUtils.getInstance().stackTraceToBuffer(e).toString();
            if (stackStr.contains("\n")) {
                msg = stackStr.substring(0, stackStr.indexOf("\n"));
            } else {
                // Example: a 1500-character trace with no newline gives its first 999 characters,
                // while a 200-character one is kept whole.
                msg = stackStr.substring(0, stackStr.length() <= 999 ? stackStr.length() : 999);
            }
        }
        performance.setError(msg);
        // The throwable must have at least one stack frame; file and line come from the top frame.
        performance.setFile(e.getStackTrace()[0].getClassName());
        performance.setLine(e.getStackTrace()[0].getLineNumber());
        performance.setTrace(PgyerUtils.getInstance().stackTraceToBuffer(e).toString());
        performance.setFps(reportData.getViewPort().getFactor());
        reportData.getData().setDetail(performance);
        ReportListener listener = PgyerSdk.reportListener;
        if (null != listener) {
            listener.onReport(ReportSerializer.serialize(reportData));
        }
        return reportData;
    }

    public static Object getUserData() {
        return userData;
    }

    /**
     * Cuts at the first '@', so "home@x" becomes "home"; null, empty or '@'-free input is returned
     * as is.
     */
    public static String stripEmailSuffix(String input) {
        if (!TextUtils.isEmpty(input) && input.contains("@")) {
            input = input.substring(0, input.indexOf("@"));
        }

        return input;
    }

    public static ReportPayload createBaseReport() {
        ReportPayload baseData = new ReportPayload();
        baseData.setData(new MessageEvent());
        baseData.setViewPort(DeviceInfoProvider.getInstance().getViewport());
        baseData.setDeviceData(DeviceInfoProvider.getInstance().getDeviceInfo());
        baseData.setUserAgent(DeviceInfoProvider.getInstance().getUserAgent());

        // These setters act on the DeviceInfo returned by the provider, adding the id, name,
        // network type and free RAM.
        baseData.getDeviceData().setDeviceId(DeviceUtils.getDeviceId(PgyerSdk.context));
        baseData.getDeviceData().setName(DeviceUtils.getDeviceName(PgyerSdk.context));
        baseData.getDeviceData().setNetwork(DeviceUtils.getNetworkType());
        baseData.getDeviceData().setFreeRam(DeviceUtils.getFreeRam(PgyerSdk.context));

        String currentUrl = DeviceInfoProvider.getInstance().getCurrentUrl();
        // URL and route keys are set only for non-empty values, so otherwise they are absent from
        // the JSON.
        if (!TextUtils.isEmpty(currentUrl)) {
            baseData.setCurrentUrl(currentUrl);
            baseData.setCurrentRoute(stripEmailSuffix(currentUrl));
        }
        if (!TextUtils.isEmpty(DeviceInfoProvider.getInstance().getRefererUrl())) {
            String refererUrl = DeviceInfoProvider.getInstance().getRefererUrl();
            baseData.setRefererUrl(refererUrl);
            baseData.setRefererRoute(stripEmailSuffix(refererUrl));
        }

        baseData.setToken(SdkConstants.token);
        baseData.setUserAgent(DeviceInfoProvider.getInstance().getUserAgent());
        baseData.setSessionId(SdkConstants.sessionId);
        baseData.setClientId(SdkConstants.clientId);
        baseData.setVersion(PgyerSdk.getSdkVersion());
        // Runs after setViewPort, so the factor is recorded in the viewport held by the payload;
        // it is -1 until 30 frame samples exist.
        baseData.getViewPort().setFactor(FpsMonitor.getLastFps());
        // userData is attached only when non-null and is serialized as raw JSON text by
        // toJsonString.
        if (null != getUserData()) {
            Logger.logErrorTagged("userData---->>>>", getUserData() + "");
            baseData.setUserData(getUserData());
        }
        return baseData;
    }

    public static String buildCheckUrl() {
        // Clears ReportState.inProgress as a side effect of building the URL.
        ReportState.inProgress = false;
        StringBuilder param = new StringBuilder();
        param.append("?_api_key=").append(SdkConstants.apiKey).append("&").append("token=").append(SdkConstants.token).append("&buildVersion=").append(DeviceUtils.getBuildVersion());
        // The channel key parameter is added only when one is set.
        if (!TextUtils.isEmpty(SdkConstants.channelKey)) {
            Log.d("PGY_SENDDATAFACTORY", "current channel key is " + SdkConstants.channelKey);
            param.append("&channelKey=").append(SdkConstants.channelKey);
        } else {
            Log.d("PGY_SENDDATAFACTORY", "current channel key is null");
        }
        return "https://www.lantevan.com/apiv2/app/check" + param.toString();
    }
}
