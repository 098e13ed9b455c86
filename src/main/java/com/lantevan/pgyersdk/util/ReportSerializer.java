/*
 * Static pass-through that turns a ReportPayload into text by calling its own toJsonString.
 */
package com.lantevan.pgyersdk.util;

import com.lantevan.pgyersdk.report.ReportPayload;

public class ReportSerializer {

    /**
     * The report as JSON text, userData included.
     */
    public static String serialize(ReportPayload payload) {
        return payload.toJsonString();
    }
}
