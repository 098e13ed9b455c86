/*
 * Event record holding a numeric message code and a PerfMetrics detail; both go into the entries,
 * and the detail serializes as a nested object.
 */
package com.lantevan.pgyersdk.report;

public class MessageEvent extends JsonRecord {
    private int message;
    private PerfMetrics detail;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
        putEntry("message", message);
    }

    public void setDetail(PerfMetrics detail) {
        this.detail = detail;
        putEntry("detail", detail);
    }

    public PerfMetrics getDetail() {
        return detail;
    }
}
