/*
 * Holds one Retrofit instance and one proxy per service interface, all created in the constructor.
 * The static OkHttpClient built by the first manager adds a JSON content type and appType USER to
 * each request, plus an accessToken header when Hawk holds a non-empty token. It logs at the
 * network level and caches responses on disk under the system temp directory.
 */
package com.veldavio.qixing.base.network;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.constant.ApiService;
import com.veldavio.qixing.base.constant.CommonService;
import com.veldavio.qixing.base.constant.FindService;
import com.veldavio.qixing.base.constant.HomeService;
import com.veldavio.qixing.base.constant.MessageService;
import com.veldavio.qixing.base.constant.SignService;
import com.veldavio.qixing.base.constant.UserService;
import com.veldavio.qixing.base.network.filter.LogInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The no-argument accessor returns one shared manager on BASE_URL_FORMAL. The baseUrl overload
 * builds a new manager on every call and never stores it; all managers share one client and cache.
 */
public class RetrofitManager {

    private static final String TAG = "RetrofitManager";

    private static final String BASE_URL_FORMAL = "https://service-two.example/";

    private SignService signService;
    private ApiService mApiService;
    private UserService userService;
    private MessageService messageService;
    private FindService findService;
    private HomeService homeService;
    private CommonService commonService;

    /**
     * volatile, so the double-checked locking in getRetrofitManager never hands another thread a
     * partly built manager.
     */
    private static volatile RetrofitManager retrofitManager;
    private Retrofit retrofit;

    /**
     * Static and set only once, by the first constructor that runs; every manager, whatever its
     * base URL, uses this same instance.
     */
    private static OkHttpClient okHttpClient;

    private RetrofitManager() {
        // Order matters: getRetrofitBuilder reads okHttpClient and initService reads retrofit, so
        // each step needs the one before it.
        initOkHttpClient();
        initRetrofit(BASE_URL_FORMAL);
        initService();
    }

    private RetrofitManager(String baseUrl) {
        initOkHttpClient();
        initRetrofit(baseUrl);
        initService();
    }

    /**
     * Each service proxy is created once per manager, so the getters below return the same object
     * on every call.
     */
    private void initService() {
        signService = retrofit.create(SignService.class);
        userService = retrofit.create(UserService.class);
        messageService = retrofit.create(MessageService.class);
        findService = retrofit.create(FindService.class);
        homeService = retrofit.create(HomeService.class);
        commonService = retrofit.create(CommonService.class);
        mApiService = retrofit.create(ApiService.class);
    }

    public static RetrofitManager getRetrofitManager() {
        // The outer check avoids locking once the manager exists; the inner check stops two
        // threads that both saw null from each building a manager.
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }

    public static RetrofitManager getRetrofitManager(String baseUrl) {
        return new RetrofitManager(baseUrl);
    }

    private void initRetrofit(String baseUrl) {
        // The system property qixing.baseUrl, when set, points every call at another server.
        retrofit = getRetrofitBuilder()
                .baseUrl(System.getProperty("qixing.baseUrl", baseUrl))
                .build();
    }

    private Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
    }

    private static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Read on every request, so a token saved to or removed from Hawk takes effect on the
            // next call without rebuilding the client.
            String accessToken = (String) Hawk.get("accessToken");

            Request.Builder builder = chain.request().newBuilder();
            // addHeader appends rather than replaces, so these values are added alongside any
            // header of the same name the request already has.
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("appType", "USER");
            // A null or empty token sends the request with only the two fixed headers.
            if (TextUtils.isEmpty(accessToken)){
                return  chain.proceed(builder.build());
            }else {
                // Only the fact is logged; the token value stays out of the log.
                Log.e(TAG, "head accessToken added");
                return chain.proceed(builder.addHeader("accessToken", accessToken).build());
            }
        }
    };

    private void initOkHttpClient() {

        // The first manager builds the client; every later one, of any base URL, shares it and its cache.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // headerInterceptor runs once per call, as an application interceptor, while
            // LogInterceptor is a network interceptor. LogInterceptor therefore sees the headers
            // added above and each network attempt, retries and redirects included, but not
            // responses served from the cache. The cache holds 50 * 1024 * 1024 = 52,428,800
            // bytes.
            okHttpClient = builder
                    //设置cache的路径和大小
                    .cache(new Cache(new File(System.getProperty("java.io.tmpdir"), "okhttp_cache"), 50 * 1024 * 1024))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(headerInterceptor)
                    .addNetworkInterceptor(new LogInterceptor())
                    .build();
        }
    }

    /**
     * All getters return proxies that the constructor has already filled in, so none of them is
     * null on a constructed manager.
     */
    public ApiService getApiService() {
        return mApiService;
    }

    public SignService getSignService() {
        return signService;
    }

    public UserService getUserService() {
        return userService;
    }

    public MessageService getMessageService() {
        return messageService;
    }

    public FindService getFindService() {
        return findService;
    }

    public HomeService getHomeService() {
        return homeService;
    }

    public CommonService getCommonService() {
        return commonService;
    }
}
