// Stand-in for OkGo's request: runs on an OkHttp background call and answers on the main looper.
// When the system property api.base is set, its scheme, host and port replace the URL's.
// A non-2xx status or any exception (also from convertResponse) goes to onError.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    protected final Map<String, String> mParams = new LinkedHashMap<>();
    private Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        mParams.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    protected abstract Request.Builder build(HttpUrl url);

    /**
     * This reports only onSuccess or onError, while OkGo's callback also gets onStart before the
     * request and onFinish after it.
     */
    public void execute(final AbsCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String base = System.getProperty("api.base");
        if (base != null) {
            HttpUrl b = HttpUrl.parse(base);
            httpUrl = httpUrl.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(build(httpUrl).tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.request().url());
                    }
                    T body = callback.convertResponse(r);
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable e) {
                    main.post(() -> callback.onError(Response.<T>error(e)));
                }
            }
        });
    }
}
