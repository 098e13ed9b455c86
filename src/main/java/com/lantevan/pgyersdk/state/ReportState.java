/*
 * One process-wide flag, false at start, that other classes set and read.
 */
package com.lantevan.pgyersdk.state;

/**
 * Whether a report is being sent.
 */
public class ReportState {
    public static boolean inProgress = false;
}
