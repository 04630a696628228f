// Stand-in for okhttputils (com.zhy): the library is not served here; it hands requests on to OkHttp 3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final String mUrl;
    private final RequestBody mBody;

    public RequestCall(String url, RequestBody body) {
        mUrl = url;
        mBody = body;
    }

    /**
     * 异步发出请求；进度按已写出的字节数回报，结果和错误都回到主线程。
     */
    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return mBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        final float progress = written * 1f / total;
                        // Every callback gets the id 0, where the library passes the id set on the
                        // request builder.
                        utils.runOnMain(() -> callback.inProgress(progress, total, 0));
                    }
                });
                mBody.writeTo(counting);
                counting.flush();
            }
        };
        Request request = new Request.Builder().url(mUrl).post(counted).build();
        // No onBefore or onAfter callbacks are made around the request, unlike the library.
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.runOnMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code " + response.code());
                    }
                    String body = response.body().string();
                    utils.runOnMain(() -> callback.onResponse(body, 0));
                } catch (IOException e) {
                    utils.runOnMain(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
