// Stand-in for OkGo (com.lzy.okgo.OkGo): builds requests, sends them through OkHttp, answers on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();

    {
        client.dispatcher().setMaxRequests(1); // one at a time: answers come in the order asked
    }
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();

    /**
     * Unlike the library, no OkGo.init(application) is needed first. The client keeps OkHttp's own
     * default timeouts rather than OkGo's longer ones.
     */
    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    /** Headers sent with every request; a request's own header of the same name wins. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                if (e.getValue() == null) {
                    commonHeaders.remove(e.getKey());
                } else {
                    commonHeaders.put(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    /** Sends the request on OkHttp's threads; the callback runs on the main thread unless cancelled. */
    public <T> void execute(Request<T, ?> request, final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            Map<String, String> headers;
            synchronized (commonHeaders) {
                headers = new LinkedHashMap<>(commonHeaders);
            }
            call = client.newCall(request.build(headers));
        } catch (final Exception e) {
            Log.w("OkGo", "bad request " + request.getUrl(), e);
            main.post(() -> callback.onError(new Response<T>(null, -1, String.valueOf(e))));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    Log.w("OkGo", "request failed " + c.request().url(), e);
                }
                deliver(main, c, callback, new Response<T>(null, -1, String.valueOf(e)), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                T body = null;
                boolean ok = response.code() != 404 && response.code() < 500; // other statuses are converted as answers
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    Log.w("OkGo", "cannot convert the answer of " + c.request().url(), t);
                    ok = false;
                } finally {
                    response.close();
                }
                deliver(main, c, callback, new Response<T>(body, response.code(), response.message()), ok);
            }
        });
    }

    private static <T> void deliver(Handler main, final Call call, final AbsCallback<T> callback,
                                    final Response<T> response, final boolean success) {
        main.post(() -> {
            if (call.isCanceled()) {
                return;
            }
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
