/*
 * The callback type that PgyerSdk.reportListener holds.
 */
package com.lantevan.pgyersdk.listener;

/**
 * Receives each report as JSON text.
 */
public interface ReportListener {
    void onReport(String report);
}
