/*
 * Ring buffer of the last 30 frame durations in milliseconds, averaged into frames per second and
 * cached after each sample.
 */
package com.lantevan.pgyersdk.util;

public class FpsMonitor {
    private static float[] samples = new float[30];
    private static int index = 0;
    private static boolean filled = false;
    private static float lastFps = -1;

    public static float computeFps() {
        if (!filled) return -1;
        float total = 0;
        for (float f : samples) {
            total += f;
        }
        if (total == 0) return -1;
        float avg = total / samples.length;
        // Example: 30 samples of 16 ms average 16, giving 1000 / 16 = 62.5; before 30 samples, or
        // with a zero total, the result is -1.
        return 1000 / avg;
    }

    public static void addSample(float frameMs) {
        samples[index] = frameMs;
        index += 1;
        if (index > 29) {
            if (!filled) filled = true;
            index = 0;
        }
        lastFps = computeFps();
    }

    public static float getLastFps() {
        return lastFps;
    }
}
