// Replaces xUtils' HttpUtils: sends a request with OkHttp, the body parameters as a form (as
// multipart when a file is among them; as the query for GET). send() reports to the callback on
// the main thread; sendSync() answers on the calling thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests with OkHttp and reports through RequestCallBack. Unlike xUtils' HttpUtils, send
 * returns nothing rather than an HttpHandler, and onLoading is never called, so callers get no
 * upload or download progress.
 */
public class HttpUtils {
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private Handler mainHandler;
    private int timeoutMillis = 15000;

    public HttpUtils configTimeout(int timeout) {
        this.timeoutMillis = timeout;
        return this;
    }

    private OkHttpClient client() {
        return BASE_CLIENT.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    private static Request request(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new HttpException("Invalid url: " + url);
        }
        List<String> names = params == null ? null : params.getNames();
        List<Object> values = params == null ? null : params.getValues();
        // Only String values reach the query of a GET; File values are dropped.
        if (method == HttpRequest.HttpMethod.GET) {
            HttpUrl.Builder b = httpUrl.newBuilder();
            for (int i = 0; names != null && i < names.size(); i++) {
                if (values.get(i) instanceof String) {
                    b.addQueryParameter(names.get(i), (String) values.get(i));
                }
            }
            return new Request.Builder().url(b.build()).get().build();
        }
        boolean hasFile = values != null && values.stream().anyMatch(v -> v instanceof File);
        RequestBody body;
        if (hasFile) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < names.size(); i++) {
                Object v = values.get(i);
                if (v instanceof File) {
                    File f = (File) v;
                    b.addFormDataPart(names.get(i), f.getName(), RequestBody.create(OCTET_STREAM, f));
                } else {
                    b.addFormDataPart(names.get(i), v == null ? "" : (String) v);
                }
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (int i = 0; names != null && i < names.size(); i++) {
                Object v = values.get(i);
                b.add(names.get(i), v == null ? "" : (String) v);
            }
            body = b.build();
        }
        // Every method other than GET is sent as POST here.
        return new Request.Builder().url(httpUrl).post(body).build();
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        final Request request;
        try {
            request = request(method, url, params);
        } catch (HttpException e) {
            mainHandler.post(() -> callBack.onFailure(e, e.getMessage()));
            return;
        }
        mainHandler.post(callBack::onStart);
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpException error = new HttpException(e);
                mainHandler.post(() -> callBack.onFailure(error, String.valueOf(e.getMessage())));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (code >= 300) {
                    HttpException error = new HttpException(code, response.message());
                    mainHandler.post(() -> callBack.onFailure(error, text));
                } else {
                    mainHandler.post(() -> callBack.onSuccess(new ResponseInfo<T>((T) text, code)));
                }
            }
        });
    }

    /**
     * The whole body is read into a String before this returns, whereas xUtils' ResponseStream
     * wraps the still-open response stream.
     */
    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        Request request = request(method, url, params);
        try (Response response = client().newCall(request).execute()) {
            if (response.code() >= 300) {
                throw new HttpException(response.code(), response.message());
            }
            return new ResponseStream(response.body().string(), response.code());
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }
}
