/*
 * Builds a message explaining why each requested permission is needed and shows it as a white
 * Snackbar pinned to the top of a view. showDesc reads the grant state of camera, location and
 * image-read permissions through PermissionsManager and appends a titled explanation for each
 * requested flag, then passes the text to showSnackBar, which styles, positions and shows it and
 * schedules its dismissal on the shared main-thread handler.
 */
package com.tormeria.smartband.utils.permissions

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import com.tormeria.smartband.R
import com.tormeria.smartband.utils.UIHelper
import kotlin.jvm.JvmStatic

object PermissionsTipHelper {


    const val PERMISSIONS_FLAG_LOCATION = "LOCATION"
    const val PERMISSIONS_FLAG_CAMERA = "CAMERA"
    const val PERMISSIONS_FLAG_FILE = "FILE"
    const val PERMISSIONS_FLAG_CALENDAR = "CALENDAR"

    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread that owns the
     * Snackbar.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())




    @JvmStatic fun showDesc(view: View, vararg flags: String){
        val hasCamera = PermissionsManager.checkPermission(Manifest.permission.CAMERA)
        val hasLocation = PermissionsManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // Android 13 and later check READ_MEDIA_IMAGES; earlier versions check
        // READ_EXTERNAL_STORAGE.
        val file = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
        val hasFile = PermissionsManager.checkPermission(file)

        val sb = StringBuilder()
        for ((index, s) in flags.withIndex()){
            // The blank-line separator goes before every flag after the first, whether or not that
            // flag adds text; for CAMERA then FILE with camera already granted, the message starts
            // with two line breaks.
            if (index != 0) {
                sb.append("\r\n").append("\r\n")
            }

            if (s == PERMISSIONS_FLAG_CAMERA && !hasCamera){
                sb.append("相机权限：").append("\r\n")
                    .append("用于通过扫描二维码的方式连接设备,或拍照")
            }
            if (s == PERMISSIONS_FLAG_FILE && !hasFile){
                sb.append("文件权限：").append("\r\n")
                    .append("用于读取本地图片，用于识别二维码或编辑图片")
            }
            if (s == PERMISSIONS_FLAG_LOCATION && !hasLocation){
                sb.append("定位权限：").append("\r\n")
                    .append("用于关联设备进行配对、地图查看、好友位置查看等")
            }

            // Calendar text is added whenever the flag is passed, without a grant check.
            if (s == PERMISSIONS_FLAG_CALENDAR){
                sb.append("日历权限：").append("\r\n")
                    .append("用于日程管理和提醒")
            }
        }

        showSnackBar(view, sb.toString())
    }

    private fun showSnackBar(view: View, message: String) {

        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setBackgroundTint(Color.WHITE)
        snackBar.setTextColor(Color.BLACK)
        // Allows long multi-permission text to show without truncation.
        snackBar.setTextMaxLines(100)
        val snackBarView = snackBar.view


        snackBarView.setBackgroundResource(R.drawable.shape_white_r12)

        // Assumes the Snackbar's view sits in a FrameLayout-style parent; other layout params make
        // this cast throw.
        val layoutParams = snackBarView.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        // Keeps the bar 12dp below the status bar.
        layoutParams.topMargin = UIHelper.getStatusBarHeight() + UIHelper.dp2px(12f)
        layoutParams.leftMargin = UIHelper.dp2px(24f)
        layoutParams.rightMargin = UIHelper.dp2px(24f)
        snackBarView.layoutParams = layoutParams
        snackBar.show()
        // Auto-dismiss the indefinite snackbar after 4 seconds
        handler.postDelayed({
            // Skips dismissal if the user or another Snackbar already removed it.
            if (snackBar.isShown){
                snackBar.dismiss()
            }
        }, 4000)
    }
}
