// Stand-in for OkGo's answer under its obfuscated name (com.lzy.okgo.model.a = Response).
package com.lzy.okgo.model;

public class a<T> extends Response<T> {

    public a(T body, int code, String message) {
        super(body, code, message);
    }

    /** code() */
    public int a() {
        return code();
    }
}
