// Stand-in for OkGo's header set (com.lzy.okgo.model.HttpHeaders).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** A null value removes the header from the common headers. */
    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
