// Stand-in for OkGo's callback base (com.lzy.okgo.callback.AbsCallback); success and error under both their names.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.a;

/**
 * OkGo calls onSuccess or onError on the main thread. Each hands on to its other names in turn,
 * so a subclass overrides whichever one it likes: onSuccess -> c(Response) -> c(a), and
 * onError -> b(Response) -> b(a).
 */
public abstract class AbsCallback<T> {

    /** Turns the HTTP answer into the body type; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onSuccess(Response<T> response) {
        c(response);
    }

    /** onSuccess */
    public void c(Response<T> response) {
        if (response instanceof a) {
            c((a<T>) response);
        }
    }

    /** onSuccess */
    public void c(a<T> response) {
    }

    public void onError(Response<T> response) {
        b(response);
    }

    /** onError */
    public void b(Response<T> response) {
        if (response instanceof a) {
            b((a<T>) response);
        }
    }

    /** onError */
    public void b(a<T> response) {
    }
}
