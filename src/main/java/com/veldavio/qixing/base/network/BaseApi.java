/*
 * Builds Retrofit instances on a caller-given base URL, with the RxJava 2 call adapter, the Gson
 * converter and a fresh OkHttpClient that has 15-second timeouts and a log interceptor. When the
 * system property qixing.baseUrl is set, it replaces the passed URL. getApi skips these builders
 * and returns the service held by the shared RetrofitManager.
 */
package com.veldavio.qixing.base.network;

import com.veldavio.qixing.base.constant.ApiService;
import com.veldavio.qixing.base.network.filter.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApi {


    public static final String BASE_V1 = "v1/";

    //网络请求地址
    public static final String BASE_URL = "http://service-one.example/";



    /**
     * Retrofit+RxJava+GsonBuilder配置解析
     *
     * @param baseUrl
     * @return
     */
    public static Retrofit getRetrofitByGsonConverter(String baseUrl) {
        // Each call builds its own client through getOkHttpInstance, so two Retrofit instances
        // returned from here share no connections.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 使RxJava 2 生效
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("qixing.baseUrl", baseUrl))
                .client(getOkHttpInstance())// 拦截器
                .build();
    }


    /**
     * Retrofit+RxJava, 目前同样使用Gson解析
     * @param baseUrl
     * @return
     */
    public static Retrofit getRetrofitByStringConverter(String baseUrl) {
        // Configured the same as getRetrofitByGsonConverter, converter included, so response
        // bodies are still parsed by Gson.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 使RxJava 2 生效
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("qixing.baseUrl", baseUrl))
                .client(getOkHttpInstance())// 拦截器
                .build();
    }


    /**
     * 获取指定的Api
     *
     * @return 平台API
     */
    public static ApiService getApi() {
        // Uses the lazily created shared manager, which targets its own fixed URL rather than
        // BASE_URL.
        return RetrofitManager.getRetrofitManager().getApiService();
    }

    /**
     * 创建带日志拦截器的OkHttpClient
     */
    private static OkHttpClient getOkHttpInstance() {
        // A new client for every call: connect, read and write each time out after 15 seconds, and
        // LogInterceptor runs as an application interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.addInterceptor(new LogInterceptor());

        return builder.build();
    }

}
