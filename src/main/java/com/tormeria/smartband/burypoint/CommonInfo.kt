package com.tormeria.smartband.burypoint

/**
 * Mutable data class of common fields; all String fields are non-null, so every value must be
 * supplied, and equals/hashCode compare all fields.
 */
data class CommonInfo(
    //    用户唯一id
    var userId: String,
    //    设备id
    var eId: String,
    //    App版本号
    var appVersion: String,
    //国内还是国外
    var areaType: String,
    var country: String,
    var city: String,
    var province: String,
    var longitude: Double,
    var latitude: Double,
    //ip地址
    var ip: String,
    // 网络
    var networkType: String,
    // 设备产品型号,例：Samsung G9750，iPhone5s+
    var model: String,
    //操作系统名
    var os: String,
    //版本
    var osVersion: String,

    //业务类型 例：ios,android
    var businessType: String,
    //渠道号
    var channelId: String,
    //appid 请勿随意改动
    var appId: String,
    //实验id
    var expIds: String
)
