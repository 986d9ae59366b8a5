/*
 * Wraps PermissionUtils so callers can check permissions and request them, with an already-granted
 * state going straight to the callback instead of prompting.
 */
package com.tormeria.smartband.utils.permissions

import com.blankj.utilcode.util.PermissionUtils

object PermissionsManager {

    /**
     * 权限检查
     */
    @JvmStatic
    fun checkPermission(vararg list: String): Boolean {
        return PermissionUtils.isGranted(*list)
    }

    /**
     * 请求文件读写权限
     */
    @JvmStatic
    fun queryFilePermission(callback: Callback) {
        val filePermissions = PermissionGroup.getFilePermissions()
        queryPermission(callback, *filePermissions)
    }

    @JvmStatic
    fun queryPermission(callback: Callback, vararg list: String) {
        // When already granted, onGranted fires at once and no request is made; otherwise
        // PermissionUtils asks and reports the result to the same callback.
        if (PermissionUtils.isGranted(*list)) {
            callback.onGranted()
        } else {
            PermissionUtils.permission(*list).callback(callback).request()
        }
    }


    interface Callback : PermissionUtils.SimpleCallback
}
