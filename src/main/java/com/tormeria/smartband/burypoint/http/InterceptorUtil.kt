/*
 * Builds an OkHttp logging interceptor that routes request and response lines to the app log.
 */
package com.tormeria.smartband.burypoint.http

import com.calsalio.common.utils.LogUtils
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp拦截器相关
 */
object InterceptorUtil {
    
    /**
     * 日志拦截器
     */
    fun getLoggerInterceptor(): HttpLoggingInterceptor {
        //日志显示级别
        val level = HttpLoggingInterceptor.Level.BODY
        //新建log拦截器
        val loggingInterceptor = HttpLoggingInterceptor { message -> LogUtils.i("OKHTTP", message) }
        // BODY level logs headers and full bodies of every call.
        loggingInterceptor.level = level
        return loggingInterceptor
    }
}
