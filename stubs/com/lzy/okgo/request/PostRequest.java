// Stand-in for OkGo's PostRequest (com.lzy.okgo.request.PostRequest).
package com.lzy.okgo.request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super("POST", url);
    }
}
