// Stand-in for OkGo's answer (com.lzy.okgo.model.Response): converted body, HTTP status and message.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final String message;

    public Response(T body, int code, String message) {
        this.body = body;
        this.code = code;
        this.message = message;
    }

    public T body() {
        return body;
    }

    /** HTTP status, -1 when no answer came. */
    public int code() {
        return code;
    }

    /**
     * For a failed or unbuildable request, the stub puts the exception text here. The library
     * keeps the exception itself apart from the message.
     */
    public String message() {
        return message;
    }
}
