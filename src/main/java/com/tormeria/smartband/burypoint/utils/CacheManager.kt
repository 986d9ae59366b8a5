/*
 * Key-value persistence over one multi-process MMKV store: primitives are written directly, while
 * arbitrary objects are saved as Gson JSON strings and parsed back by class. MMKV is initialized
 * when the object is first touched, before the lazy store opens.
 */
package com.tormeria.smartband.burypoint.utils

import com.google.gson.Gson
import com.calsalio.common.utils.LogUtils
import com.hjq.gson.factory.GsonFactory
import com.tencent.mmkv.MMKV
import com.tormeria.smartband.AppApplication

object CacheManager {
    private const val TAG = "CacheManager"
    val gson: Gson = GsonFactory.getSingletonGson()

    init {
        // Must run before defaultMMKV; the object's init precedes any first access of kv.
        MMKV.initialize(AppApplication.getContext())
    }

    /**
     * 本地存储
     */
    val kv: MMKV by lazy {  MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null) }

    /**
     * Example: saveData("cfg", AppConfig(true, false)) then getData("cfg", AppConfig::class.java)
     * returns an equal AppConfig; a parse exception is logged and yields null.
     */
    fun <T> getData(key: String, clazz: Class<T>): T? {
        val json = kv.decodeString(key, "")
        return try {
            gson.fromJson(json, clazz)
        }catch (e:Exception){
            LogUtils.e(TAG, "getData error: ${e.message}")
            null
        }
    }

    fun saveData(key: String, value: Any) {
        kv.encode(key, gson.toJson(value))
    }

    fun getString(key: String): String {
        return kv.decodeString(key, "")!!
    }

    fun saveString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun saveLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getLong(key: String): Long {
        // Missing keys read as 0.
        return kv.decodeLong(key, 0)
    }

    fun saveInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    /**
     * A one-argument call picks this overload over the defaulted one below.
     */
    fun getInt(key: String): Int {
        return kv.decodeInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return kv.decodeInt(key, defaultValue)
    }

    fun saveBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String): Boolean {
        return kv.decodeBool(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    /**
     * 保存float数据
     */
    fun saveFloat(key: String, value: Float) {
        kv.encode(key, value)
    }

    fun getFloat(key: String): Float {
        return kv.decodeFloat(key, 0.0f)
    }

    /**
     * 保存double数据
     */
    fun saveDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    /**
     * 获取double数据
     */
    fun getDouble(key: String): Double {
        return kv.decodeDouble(key, 0.0)
    }

    fun remove(key: String) {
        kv.remove(key)
    }

    fun clearAll() {
        // Wipes every key in the shared store.
        kv.clearAll()
    }

    fun clearCache(){
        // Clears only this one key, unlike clearAll which empties the store.
        remove("device_course_version")
    }

}
