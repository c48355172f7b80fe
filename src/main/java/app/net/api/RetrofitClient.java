/*
 * Holds process-wide static state for reaching the app's ApiService: a shared OkHttpClient.Builder
 * with a 10-second connect timeout, body-level logging and AuthInterceptor, and a Retrofit.Builder
 * that setBaseUrl creates. setBaseUrl must run before getApiService, or getApiService throws
 * NullPointerException. Each getApiService call builds a fresh Retrofit and service proxy from the
 * stored builder.
 */
package app.net.api;

import android.text.TextUtils;

import app.network.converter.AnnotationConverterFactory;
import app.network.converter.JsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.Proxy;
import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    //网络超时毫秒数
    private static final long timeoutMillis = 10000L;

    private static Retrofit.Builder retrofitBuilder;
    private static String baseUrl;
    /**
     * Interceptors run in the order added, so the logging interceptor sees each request first and
     * receives the response only after AuthInterceptor has handled it.
     */
    private static OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
            .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .addInterceptor(new LoggingInterceptor().setLevel(LoggingInterceptor.Level.BODY))
            //拦截
            .addInterceptor(new AuthInterceptor());

    public static ApiService getApiService() {
        Retrofit.Builder builder = retrofitBuilder;
        if (builder == null) {
            throw new NullPointerException("mRetrofitBuilder can not be null");
        }
        return builder.build().create(ApiService.class);
    }

    /**
     * 设置baseUrl
     * 未配置baseUrl不能调用接口
     *
     * @param baseUrl baseUrl
     */
    public static void setBaseUrl(String baseUrl) {
        // TextUtils.isEmpty rejects both null and "", and the check runs before any static field
        // changes.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new InvalidParameterException("http base url is empty");
        }

        RetrofitClient.baseUrl = baseUrl;

        // Forces direct connections that ignore any system proxy; this changes the shared builder,
        // so every client built afterwards inherits it.
        okHttpClientBuilder.proxy(Proxy.NO_PROXY);

        // 创建Retrofit
        RetrofitClient.retrofitBuilder = new Retrofit.Builder()
                //配置转化库
                .addConverterFactory(new AnnotationConverterFactory.QualifierDispatchFactory(
                        GsonConverterFactory.create(),// 默认按JSON解析为实体
                        JsonConverterFactory.create()
                ))
                //配置回调库，采用RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(RetrofitClient.baseUrl)
                .client(RetrofitClient.okHttpClientBuilder.build());

    }

}
