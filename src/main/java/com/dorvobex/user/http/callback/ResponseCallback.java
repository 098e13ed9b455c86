/*
 * Base OkGo callback that turns a response body into T and can drive a loading indicator. The
 * constructor shows the indicator at once, when the callback is created, and onSuccess and onError
 * hide it again, so subclasses overriding those two must call super. T is read at runtime from the
 * subclass's own generic superclass.
 */
package com.dorvobex.user.http.callback;

import com.dorvobex.user.ui.base.LoadingView;
import com.dorvobex.user.utils.JsonUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description: 把返回的JSON用Gson解析为T（子类声明的泛型类型）的回调
 */
public abstract class ResponseCallback<T> extends AbsCallback<T> {

    private LoadingView view;
    private boolean showLoading;

    public ResponseCallback() {
    }

    /**
     * showLoading为true时，请求期间显示加载框
     */
    public ResponseCallback(LoadingView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
        if (showLoading) {
            view.showLoading();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The cast needs a direct subclass with a concrete type argument, e.g. new
        // ResponseCallback<BaseResponse<X>>() {}; a raw subclass has no ParameterizedType
        // superclass and the cast throws.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return JsonUtils.parseJson(new JsonReader(response.body().charStream()), type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        hideLoading();
        super.onSuccess(response);
    }

    @Override
    public void onError(Response<T> response) {
        hideLoading();
        super.onError(response);
    }

    private void hideLoading() {
        if (showLoading) {
            view.hideLoading();
        }
    }

}
