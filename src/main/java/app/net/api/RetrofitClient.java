package app.net.api;

import android.text.TextUtils;

import app.network.converter.AnnotationConverterFactory;
import app.network.converter.JsonConverterFactory;

import e.z;

import h.n;
import h.q.a.h_2;

import java.net.Proxy;
import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    //网络超时毫秒数
    private static final long timeoutMillis = 10000L;

    private static n.b_2 retrofitBuilder;
    private static String baseUrl;
    private static z.b_2 okHttpClientBuilder = new z.b_2()
            .g(timeoutMillis, TimeUnit.MILLISECONDS)
            .a(new LoggingInterceptor().setLevel(LoggingInterceptor.Level.BODY))
            //拦截
            .a(new AuthInterceptor());

    public static ApiService getApiService() {
        n.b_2 builder = retrofitBuilder;
        if (builder == null) {
            throw new NullPointerException("mRetrofitBuilder can not be null");
        }
        return builder.e().g(ApiService.class);
    }

    /**
     * 设置baseUrl
     * 未配置baseUrl不能调用接口
     *
     * @param baseUrl baseUrl
     */
    public static void setBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new InvalidParameterException("http base url is empty");
        }

        RetrofitClient.baseUrl = baseUrl;

        okHttpClientBuilder.v(Proxy.NO_PROXY);

        // 创建Retrofit
        RetrofitClient.retrofitBuilder = new n.b_2()
                //配置转化库
                .b(new AnnotationConverterFactory.QualifierDispatchFactory(
                        h.r.a.a_2.f(),// 默认返回String
                        JsonConverterFactory.create()
                ))
                //配置回调库，采用RxJava
                .a(h_2.d())
                .c(RetrofitClient.baseUrl)
                .i(RetrofitClient.okHttpClientBuilder.d());

    }

}
