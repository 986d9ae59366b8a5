/*
 * Retrofit endpoint that posts a list of tracking records as a JSON body.
 */
package com.tormeria.smartband.burypoint.http

import com.tormeria.smartband.burypoint.BurryPointEntity
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 视频相关接口
 */
interface VideoService {
    companion object {
        /**
         * Relative path, appended to the client's base URL.
         */
        const val TRACKING_PUSH = "microLife/tracking/push" //埋点上传
    }

    /** 埋点上传 */
    @POST(TRACKING_PUSH)
    suspend fun postBurryPoint(@Body bean: MutableList<BurryPointEntity>): BaseResult<Boolean>

}
