/*
 * Common contract for server replies: status code, message, optional payload, and a success check.
 */
package com.tormeria.smartband.burypoint.http

interface IBaseResponse<T> {

    /**
     * 状态
     */
    fun code(): Int

    /**
     * 返回信息
     */
    fun msg(): String?

    /**
     * 数据实体
     */
    fun data(): T?

    /**
     * 判断返回是否成功
     */
    fun isSuccess(): Boolean
}
