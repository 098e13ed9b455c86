// Stand-in for OkGo's callback base (com.lzy.okgo.callback.AbsCallback).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * OkGo calls onSuccess or onError on the main thread.
 */
public abstract class AbsCallback<T> {

    /** Turns the HTTP answer into the body type; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onSuccess(Response<T> response) {
    }

    /**
     * Only onSuccess and onError exist here. The library's callbacks also have onStart and
     * onFinish, which this stub never calls.
     */
    public void onError(Response<T> response) {
    }
}
