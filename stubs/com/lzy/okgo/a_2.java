// Stand-in for OkGo under its obfuscated name (com.lzy.okgo.a_2 = OkGo).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class a_2 {

    /** OkGo.get */
    public static GetRequest a(String url) {
        return OkGo.get(url);
    }
}
