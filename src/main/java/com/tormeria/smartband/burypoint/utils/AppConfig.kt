/*
 * Mutable holder of two settings flags, both false by default.
 */
package com.tormeria.smartband.burypoint.utils

data class AppConfig(
    var isAgreePrivacy: Boolean = false, // 是否同意隐私协议
    var isEnergyBall: Boolean = false // 是否有电量球
)
