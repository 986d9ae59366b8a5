/*
 * Holds the two base URLs, each built once on first access, that Retrofit clients use.
 */
package com.tormeria.smartband.burypoint.http

object Host {

    /**
     * 托管服务主接口地址
     */
    val mainHost: String by lazy {
        "https://api.band-base.example/base/"
    }

    /**
     * 微服务云主接口地址
     */
    val microserviceHost: String by lazy {
        "https://api-cluster.band-micro.example/"
    }
}
