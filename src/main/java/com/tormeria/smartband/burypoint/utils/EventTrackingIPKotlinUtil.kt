/*
 * Fetches the device's public IPv4 address from an external echo service on a background
 * coroutine, extracts the first dotted-quad match, hands it to a callback and caches it in memory
 * and in CacheManager. It also holds a video-preference flag read once from the cache.
 */
package com.tormeria.smartband.burypoint.utils

import android.text.TextUtils
import android.util.Log
import com.calsalio.common.utils.LogUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EventTrackingIPKotlinUtil {
    private const val TAG = "EventTracking"
    var IP: String = ""
    /**
     * Read once when the object loads; setVideoParam changes only memory, not the cache.
     */
    private var videoParam: Boolean = CacheManager.getBoolean("wk_video_prefer_params", false) //是否走视频接口

    fun getVideoParam(): Boolean {
        return videoParam
    }

    fun setVideoParam(videoParam: Boolean) {
        this.videoParam = videoParam
    }

    fun getIpv4NetIP(callback: (String) -> Unit) {
        // A fresh scope per call; the callback runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = URL("https://checkip.amazonaws.com/")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
                // Only the first response line is read.
                val ip = bufferedReader.readLine()
                LogUtils.d(TAG, "IP Address: $ip")
                bufferedReader.close()
                connection.disconnect()

                //匹配IPv4地址
                val ipPattern = Pattern.compile("\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b")
                ip?.let {
                    val matcher = ipPattern.matcher(it)
                    if (matcher.find()) {
                        val ipAddress: String = matcher.group()
                        // The callback must use its argument; IP still holds the previous value
                        // here.
                        callback(ipAddress)
                        IP = matcher.group()
                        CacheManager.saveString("IPAddress", IP);
                        if (TextUtils.isEmpty(IP)) {
                            IP = NetWorkUtils.getDeviceIp();
                        }
                    } else {
                        Log.e(TAG, "Invalid IP address format")
                    }
                } ?: run {
                    Log.e(TAG, "Failed to get IP address")
                }
            } catch (e: Exception) {
                // Any network or read failure is logged and the callback is not called.
                Log.e(TAG, "Exception occurred while creating URL", e)
            }
        }
    }

}
