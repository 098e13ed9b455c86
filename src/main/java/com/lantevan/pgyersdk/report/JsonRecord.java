/*
 * Base for the report records: subclass setters fill a key-to-value map, and toJsonObject or
 * toJsonString turn it into JSON by passing each entry through putJsonValue. Only String, Integer,
 * Float, Boolean, Long and JsonRecord values are written, the last by recursion into toJsonObject;
 * any other value, including null, is silently dropped.
 */
package com.lantevan.pgyersdk.report;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord {
    /**
     * A HashMap, so key order in the output is unspecified and a repeated key keeps only the last
     * value.
     */
    private Map<String, Object> entries = new HashMap<>();

    /**
     * A JSONException is printed and swallowed, leaving that key out of the object.
     */
    private void putJsonValue(JSONObject jsonObject, String key, Object value) {
        if (value instanceof String) {
            // a string userData is appended as raw JSON text by toJsonString
            if (key.equals("userData")) {
                return;
            }
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (value instanceof Integer
                    || value instanceof Float
                    || value instanceof Boolean
                    || value instanceof Long) {
                try {
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (value instanceof JsonRecord) {
                try {
                    jsonObject.put(key, ((JsonRecord) value).toJsonObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void putEntry(String key, Object value) {
        entries.put(key, value);
    }

    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            putJsonValue(jsonObject, key, value);
        }
        StringBuilder jsonObjectStr = new StringBuilder(jsonObject.toString());
        // Example: entries type=1 and userData "{\"a\":1}" first give {"type":1}, then the text is
        // inserted before the last brace as {"type":1,"userData":{"a":1}}; the value goes in
        // unquoted, so a String must already be JSON text.
        if (entries.get("userData") != null) {
            // inserted before the closing brace of the object, after a comma if other keys precede it
            jsonObjectStr =
                    jsonObjectStr.insert(
                            jsonObjectStr.length() - 1,
                            (jsonObject.length() > 0 ? "," : "") + "\"userData\":" + entries.get("userData"));
        }
        return jsonObjectStr.toString();
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            putJsonValue(jsonObject, key, value);
        }
        return jsonObject;
    }
}
