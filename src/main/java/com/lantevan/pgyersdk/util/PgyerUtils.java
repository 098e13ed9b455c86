/*
 * Static helpers for counting substrings, lenient number parsing, building 32-character ids,
 * checking id format, and turning stack traces or files into text. The id builders join "0", the
 * hex time and 16 hash characters, then left-pad the result to 32 with 'f'. The instance methods
 * go through the lazily created object from getInstance.
 */
package com.lantevan.pgyersdk.util;

import android.content.Context;
import android.util.Log;

import com.lantevan.pgyersdk.DeviceUtils;
import com.lantevan.pgyersdk.HashUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PgyerUtils {
    private static PgyerUtils instance = null;
    private static String TAG = "PGY_Utils";

    private PgyerUtils() {}

    // counts every start index at which match occurs, overlapping occurrences included
    public static int countOccurrences(String s, String match) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            // Example: "aaa" and "aa" match at 0 and 1 but not at 2, giving 2; an empty match is
            // found at every index, giving s.length().
            if (i == s.indexOf(match, i)) {
                count += 1;
            }
        }
        return count;
    }

    public static PgyerUtils getInstance() {
        if (null == instance) {
            instance = new PgyerUtils();
        }
        return instance;
    }

    /**
     * Returns null for any input Long.valueOf rejects, null included.
     */
    public static Long parseLong(String value) {
        Long maybeLong = null;
        try {
            maybeLong = Long.valueOf(value);
        } catch (Exception e) {

        }
        return maybeLong;
    }

    public static String generateIdWithOffset(long offset) {
        String traceId;
        String hash16 =
                HashUtils.hash(String.valueOf((int) (Math.random() * 99999999 + 1))).substring(0, 16);
        Long ms = new Long(System.currentTimeMillis()) + offset;
        traceId = "0" + Long.toHexString(ms) + hash16;
        // %32s left-pads with spaces that become 'f'; with an 11-digit hex time, 1 + 11 + 16 = 28
        // characters get four leading 'f'. Longer strings are not cut.
        traceId = String.format("%32s", traceId).replace(' ', 'f');
        return traceId;
    }

    public static Double parseDouble(String value) {
        Double maybeDouble = null;
        try {
            maybeDouble = Double.valueOf(value);
        } catch (Exception e) {

        }
        return maybeDouble;
    }

    /**
     * Same as generateIdWithOffset with an offset of zero; generateTraceId builds its id the same
     * way.
     */
    public static String generateId() {
        String traceId;
        String hash16 =
                HashUtils.hash(String.valueOf((int) (Math.random() * 99999999 + 1))).substring(0, 16);
        Long ms = new Long(System.currentTimeMillis());
        traceId = "0" + Long.toHexString(ms) + hash16;
        traceId = String.format("%32s", traceId).replace(' ', 'f');
        return traceId;
    }

    public static String generateDeviceId(Context context) {
        String deviceId = "016817022c88";
        String detailDeviceId = DeviceUtils.getRawDeviceId(context);
        String hashedId = HashUtils.hash(detailDeviceId);
        // Deterministic for a given raw device id: the 12-character prefix plus 16 hash characters
        // gives 28, padded to 32 with four leading 'f'.
        deviceId += hashedId.substring(0, 16);
        deviceId = String.format("%32s", deviceId).replace(' ', 'f');
        return deviceId;
    }

    public static String generateTraceId() {
        String traceId;
        String hash16 =
                HashUtils.hash(String.valueOf((int) (Math.random() * 99999999 + 1))).substring(0, 16);
        Long ms = new Long(System.currentTimeMillis());
        traceId = "0" + Long.toHexString(ms) + hash16;
        traceId = String.format("%32s", traceId).replace(' ', 'f');
        return traceId;
    }

    public boolean isValidId(String traceId) {
        // Accepts exactly 32 lower-case hex digits; upper case fails.
        Pattern pattern = Pattern.compile("^[0-9a-f]{32}$");
        Matcher match = pattern.matcher(traceId);
        return match.matches();
    }

    public StringBuffer stackTraceToBuffer(Throwable e) {
        StringWriter stackStrFmt = new StringWriter();
        e.printStackTrace(new PrintWriter(stackStrFmt));
        // The buffer holds the full printed trace, including any causes.
        return stackStrFmt.getBuffer();
    }

    public void readFileInto(StringBuffer outputBuffer, String path) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(path);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));

        String inputLine;
        while ((inputLine = bufferedReader.readLine()) != null) {
            // Each line ends with "\n", so a final newline is added even if the file lacks one.
            outputBuffer.append(inputLine).append("\n");
        }

        bufferedReader.close();
        fileInputStream.close();
    }

    public static void warnNotInitialized() {
        // Logs a warning directly, so it appears even when Logger.enabled is false.
        Log.w(TAG, "You have not initialized it pgyerSDK");
    }
}
