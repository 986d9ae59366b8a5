/*
 * Lazily creates one shared manager that builds Retrofit clients using the shared Gson, RxJava2
 * call adapters and a logging OkHttp client. Construction registers a Gson type-mismatch logger,
 * then builds the main-host client; the microservice VideoService client is built on first read of
 * apiPoint.
 */
package com.tormeria.smartband.burypoint.http

import com.calsalio.common.utils.LogUtils
import com.hjq.gson.factory.GsonFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 管理器
 *  网络相关管理
 */
class RetrofitManager {
    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.instance
    }

    //单例
    private object SingletonHolder {
        /**
         * Holder loads on first getInstance call, so construction happens once, lazily.
         */
        val instance = RetrofitManager()
    }

    /**
     * Runs before retrofitWake, since initializers execute in declaration order, so mismatch
     * logging is set first.
     */
    init {
        GsonFactory.setJsonCallback { typeToken, fieldName, jsonToken ->
            val gsonFormat = "类型解析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken
            LogUtils.e("OKHTTP", "$gsonFormat")
        }
    }

    private val retrofitWake = createRetrofit(Host.mainHost)

    private fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * 加入OkHttpClient 来配置相关参数
     */
    private fun getOkHttpClient(): OkHttpClient {
        // Each createRetrofit call gets its own OkHttpClient.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(InterceptorUtil.getLoggerInterceptor())
            .build()
    }

    //云微服务接口
    val apiPoint by lazy { createRetrofit(Host.microserviceHost).create(VideoService::class.java) }
}
