/*
 * Base class for presenters that builds the Retrofit clients used to call the picture-book
 * backend, all with one fixed base URL and Gson conversion. getRetrofitInstance caches a client
 * whose OkHttp interceptor appends the user's id, key and phone as query parameters, but only once
 * the user id is non-zero. getRetrofitWithParams builds and caches such a client on its first
 * call, with no login check. Subclasses compare a response's ret value with CODE_SUCCESS to tell
 * success from error.
 */
package com.dorvanex.huiben.presenter;

import com.dorvanex.huiben.app.HBApplication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenterImpl {

    /**
     * The ret value that subclasses treat as success; they send any other value to their error
     * branch.
     */
    protected int CODE_SUCCESS = 0;
    /**
     * Created lazily by getBuilder and shared by both Retrofit factories, so both clients come
     * from this same OkHttpClient.Builder.
     */
    private OkHttpClient.Builder builder;
    /**
     * Set only on the logged-in path, so it stays null while the user id is 0 and a later call can
     * still build the parameterised client.
     */
    private Retrofit mRetrofit;
    private Retrofit mRetrofitWithParams;

    /**
     * Creates the builder on first use and returns that same instance on every later call.
     */
    private OkHttpClient.Builder getBuilder() {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        return builder;
    }

    /**
     * retrofit实例，已登录时为请求追加用户参数，未登录时不加拦截器
     *
     * @return
     */
    protected Retrofit getRetrofitInstance() {
        if (mRetrofit != null) {
            return mRetrofit;
        } else {
            // A user id of 0 counts as not logged in. The check runs only when the client is
            // built; once cached, the instance is returned without checking the login state again.
            if (HBApplication.getUserInfo().getUserId() != 0) {
                OkHttpClient okHttpClient = getBuilder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The values are read on every request, not captured when the client is
                        // built, so a changed key or phone reaches later requests.
                        long userid = HBApplication.getUserInfo().getUserId();
                        String key = HBApplication.getUserInfo().getLogKey();
                        String tell = HBApplication.getUserInfo().getPhone();

                        // addQueryParameter appends, so existing parameters stay: a URL with
                        // ?type=2 becomes ?type=2&userid=…&key=…&tell=…&tel=…, with the phone sent
                        // under both tell and tel.
                        Request originalRequest = chain.request();
                        //get常规
                        HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                                .addQueryParameter("userid", String.valueOf(userid))
                                .addQueryParameter("key", key)
                                .addQueryParameter("tell", tell)
                                .addQueryParameter("tel", tell)
                                .build();

                        // Only the URL is replaced; the method, headers and body of the original
                        // request carry over.
                        Request request = originalRequest.newBuilder()
                                .url(modifiedUrl)
                                .build();

                        return chain.proceed(request);
                    }
                }).build();

                // Retrofit requires the base URL to end with "/"; service paths are resolved
                // against it.
                mRetrofit = new Retrofit.Builder()
                        .baseUrl("http://app.picbook.example/")
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            } else {
                // 未登录时不缓存，登录后再取时换成带用户参数的实例
                return new Retrofit.Builder()
                        .baseUrl("http://app.picbook.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }

        return mRetrofit;
    }

    /**
     * Unlike getRetrofitInstance, there is no user-id check here, so a caller who is not logged in
     * sends userid=0 with the other fields as stored.
     */
    protected Retrofit getRetrofitWithParams() {
        if (mRetrofitWithParams != null) {
            return mRetrofitWithParams;
        } else {
            OkHttpClient okHttpClient = getBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Same per-request read of the user fields as the interceptor in
                    // getRetrofitInstance.
                    long userid = HBApplication.getUserInfo().getUserId();
                    String key = HBApplication.getUserInfo().getLogKey();
                    String tell = HBApplication.getUserInfo().getPhone();

                    Request originalRequest = chain.request();
                    //get常规
                    HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                            .addQueryParameter("userid", String.valueOf(userid))
                            .addQueryParameter("key", key)
                            .addQueryParameter("tell", tell)
                            .addQueryParameter("tel", tell)
                            .build();

                    Request request = originalRequest.newBuilder()
                            .url(modifiedUrl)
                            .build();

                    return chain.proceed(request);
                }
            }).build();

            mRetrofitWithParams = new Retrofit.Builder()
                    .baseUrl("http://app.picbook.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return mRetrofitWithParams;
    }

}
