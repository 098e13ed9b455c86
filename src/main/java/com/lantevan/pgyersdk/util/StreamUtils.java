/*
 * Reads a whole character stream into a String, line by line, either from any InputStream or from
 * an HTTP connection's response body.
 */
package com.lantevan.pgyersdk.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class StreamUtils {

    /**
     * Every line gets "\n" appended, and the stream is closed in all cases. An IOException is
     * passed on to the caller.
     */
    public static String readAll(InputStream inputStream) throws IOException {
        // Bytes are decoded with the platform default charset through a 1024-character buffer.
        BufferedReader bufferedReader =
                new BufferedReader(new InputStreamReader(inputStream), 1024);
        String line;
        StringBuilder builder = new StringBuilder();

        try {
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Printed, then rethrown, so the caller still sees the failure.
            throw e;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static String readResponse(HttpURLConnection httpURLConnection) throws IOException {
        // For an HTTP error status, getInputStream throws an IOException rather than returning the
        // error body.
        InputStream in = new BufferedInputStream(httpURLConnection.getInputStream());

        String returnCode = readAll(in);
        in.close();
        return returnCode;
    }
}
