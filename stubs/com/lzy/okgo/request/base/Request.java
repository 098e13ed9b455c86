// Stand-in for OkGo's request builder base (com.lzy.okgo.request.base.Request): url, tag, params, headers, body, files.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Params go into the query for GET and DELETE, and for POST and PUT when a body is given with
 * upRequestBody; otherwise POST and PUT send them as a form, or as multipart with the files.
 */
public abstract class Request<T, R extends Request> {

    private final String method;
    private final String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private RequestBody requestBody;
    private boolean isMultipart;

    protected Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A key keeps its last value. A null value is sent empty. */
    public R params(String key, String value) {
        params.put(key, value != null ? value : "");
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        this.files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(files);
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public void execute(AbsCallback<T> callback) {
        OkGo.getInstance().execute(this, callback);
    }

    /** The OkHttp request, sent to the server of the dorvobex.server setting when it is set. */
    public okhttp3.Request build(Map<String, String> commonHeaders) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        // The dorvobex.server setting is the stub's own. When it is set, the scheme, host and port
        // of every url are replaced, so requests reach that server instead of the one named.
        String server = System.getProperty("dorvobex.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            urlBuilder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        RequestBody body = requestBody;
        boolean hasBody = "POST".equals(method) || "PUT".equals(method);
        // When a body is given with upRequestBody, the params are added to the query here. The
        // library sends such a body without putting the params into the url unless asked to.
        if (!hasBody || body != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        } else if (isMultipart || !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int parts = params.size();
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, List<File>> e : files.entrySet()) {
                for (File file : e.getValue()) {
                    parts++;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
            }
            body = parts > 0 ? multipart.build() : new FormBody.Builder().build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(urlBuilder.build()).method(method, body).tag(tag);
        Map<String, String> all = new LinkedHashMap<>(commonHeaders);
        all.putAll(headers);
        for (Map.Entry<String, String> e : all.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }
}
