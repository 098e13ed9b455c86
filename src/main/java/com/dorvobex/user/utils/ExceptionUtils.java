/*
 * Renders an exception and its cause chain as one text block, innermost cause first.
 * getFullStackTrace walks the chain, takes each throwable's own frames from getStackTraceLines,
 * trims frames a cause shares with its wrapper through removeCommonFrames, and joins everything
 * with the platform line separator.
 */
package com.dorvobex.user.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * @Description: 异常工具类
 */
public class ExceptionUtils {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * 获取原异常的详细信息，包括原异常、及其所有嵌套的异常
     * @param t 原异常
     */
    public static String getFullStackTrace(Throwable t) {
        List<Throwable> throwables = new ArrayList<>();
        // Stops at the chain's end or at a throwable already seen, so a cyclic chain cannot loop
        // forever; t must be non-null, since an empty list makes the get below fail.
        while (t != null && !throwables.contains(t)) {
            throwables.add(t);
            t = t.getCause();
        }
        int count = throwables.size();
        List<String> frames = new ArrayList<>();
        List<String> nextTrace = getStackTraceLines(throwables.get(count - 1));
        // Runs from the innermost cause out to t; only the innermost gets a plain header, and each
        // outer one is prefixed "Caused by:".
        for (int i = count; --i >= 0; ) {
            List<String> trace = nextTrace;
            if (i != 0) {
                nextTrace = getStackTraceLines(throwables.get(i - 1));
                removeCommonFrames(trace, nextTrace);
            }
            if (i == count - 1) {
                frames.add(throwables.get(i).toString());
            } else {
                frames.add(" Caused by: " + throwables.get(i).toString());
            }
            frames.addAll(trace);
        }
        StringBuilder traceBuilder = new StringBuilder();
        for (String element : frames) {
            traceBuilder.append(element).append(LINE_SEPARATOR);
        }
        return traceBuilder.toString();
    }

    private static List<String> getStackTraceLines(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        t.printStackTrace(pw);
        String stackTrace = sw.toString();
        StringTokenizer st = new StringTokenizer(stackTrace, LINE_SEPARATOR);
        List<String> lines = new ArrayList<>();
        boolean start = false;
        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            int at = line.indexOf("at");
            // A frame line has only whitespace before its first "at"; the first non-frame line
            // after the frames, such as a nested "Caused by:" or "... n more", ends the run.
            if (at != -1 && line.substring(0, at).trim().isEmpty()) {
                start = true;
                lines.add(line);
            } else if (start) {
                break;
            }
        }
        return lines;
    }

    private static void removeCommonFrames(List<String> causeFrames, List<String> wrapperFrames) {
        int causeFrameIndex = causeFrames.size() - 1;
        int wrapperFrameIndex = wrapperFrames.size() - 1;
        // Walks both lists from the end in step and drops each matching cause frame; removing from
        // the tail keeps lower indices valid. E.g. cause [a,b,m,x] with wrapper [c,m,x] leaves
        // [a,b].
        for (; causeFrameIndex >= 0 && wrapperFrameIndex >= 0; causeFrameIndex--, wrapperFrameIndex--) {
            String causeFrame = causeFrames.get(causeFrameIndex);
            String wrapperFrame = wrapperFrames.get(wrapperFrameIndex);
            if (causeFrame.equals(wrapperFrame)) {
                causeFrames.remove(causeFrameIndex);
            }
        }
    }
}
