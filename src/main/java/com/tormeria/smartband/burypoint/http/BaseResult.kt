/*
 * Wraps the server's standard reply; the message may arrive as msg or message.
 */
package com.tormeria.smartband.burypoint.http

import com.google.gson.annotations.SerializedName

/**
 * 服务器返回的标准格式
 */
data class BaseResult<T>(
    @SerializedName(value = "msg", alternate = ["message"])
    val msg: String,
    val code: Int,
    val data: T?
) : IBaseResponse<T> {

    override fun code() = code

    override fun msg() = msg

    override fun data() = data

    /**
     * Success means code exactly 200.
     */
    override fun isSuccess() = code == 200
}
