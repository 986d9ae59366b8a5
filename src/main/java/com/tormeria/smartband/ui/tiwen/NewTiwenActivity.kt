/*
 * Shows a live body-temperature reading from the band while this screen is open. onCreate
 * registers a receiver, builds the pulse animation and calls startMeasure, which sends a start
 * command through CommandManager only when AppApplication reports a connection. Incoming data
 * broadcasts are parsed into temperatures shown in Celsius or Fahrenheit, and they start or stop
 * the animations. A disconnect broadcast or onDestroy leads to stopMeasure. The measuring and
 * animationRunning flags keep commands and animations from being sent or started twice.
 */
package com.tormeria.smartband.ui.tiwen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.tormeria.smartband.R
import com.tormeria.smartband.databinding.ActivityNewTiwenBinding
import com.tormeria.smartband.manager.CommandManager
import com.tormeria.smartband.utils.DataHandlerUtils
import com.tormeria.smartband.utils.SPUtils
import pl.droidsonroids.gif.GifDrawable

class NewTiwenActivity : AppCompatActivity() {


    private val TAG = "NewTiwenActivity"

    /**
     * True means Celsius display. onCreate loads it from the "sheshidu" preference with a default
     * of true, and every "--" placeholder and reading picks its unit from it.
     */
    private  var sheshidu = true

    private lateinit   var mBinding: ActivityNewTiwenBinding
    // GIF Drawable
    private lateinit var beijingGifDrawable: GifDrawable
    private lateinit var tiwenjiGifDrawable: GifDrawable
    /**
     * Built once by initAnimation. It must exist before startAnimation runs, which is why onCreate
     * calls initAnimation before startMeasure.
     */
    private var animationSet: AnimationSet? = null
    private  var animationRunning = false

    /**
     * Set only after bodyTempMeasure(1) is sent and cleared by stopMeasure. This lets stopMeasure
     * send the stop command only for a measurement that was really started.
     */
    private   var    measuring= false

    private  lateinit var commandManager: CommandManager

    private val mCommonBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            when (action) {
                "com.tormeria.smartband.BROADCAST_DATA_AVAILABLE" -> {
                    val data = intent.getByteArrayExtra(
                        "com.tormeria.smartband.EXTRA_DATA"
                    )
                    Log.i(TAG, "data receive:-->" + DataHandlerUtils.bytesToHexStr(data)!!)
                    val resultData: ArrayList<Int?> =
                        DataHandlerUtils.bytesToArrayList(data)
                    // Only packets whose element at index 4 equals 0x86 are treated as temperature
                    // readings. Any other value is ignored.
                    val st = resultData.get(4)
                    when (st) {
                        0x86 -> {
                            val integerPart = resultData[6]
                            val decimalPart = resultData[7]
                            var celsius: Float = 0F
                            // An integer part of 0 leaves the display as it was. celsius stays 0
                            // and is not shown.
                            if (integerPart!=0){
                                // Bytes 6 and 7 are whole degrees and tenths. For example, 36 and
                                // 5 give 36.5 ℃, and in Fahrenheit 36.5 × 1.8 + 32 = 97.7 ℉.
                                celsius = integerPart!! + decimalPart!! / 10.0f
                                if (sheshidu){
                                    mBinding.mData.setText("${celsius} ℃")
                                }else{
                                    val fahrenheit = celsius * 1.8 + 32
                                    val cstr = "%.1f".format(fahrenheit) // 格式化为一位小数
                                    mBinding.mData.setText("${cstr} ℉")
                                }
                                // The first valid reading after a stop restarts the animations and
                                // makes the status text visible again.
                                if (!animationRunning){
                                    startAnimation()
                                    mBinding.measureStatus.visibility = View.VISIBLE
                                }

                            }
                            // A value of 255 in either byte is treated as no reading. This check
                            // runs after the display block, so a reading of 255 and 3 is first
                            // shown as 255.3 ℃ and then replaced by "--".
                            if (integerPart == 255 || decimalPart == 255){
                                if (sheshidu){
                                    mBinding.mData.setText("-- ℃")
                                }else{
                                    mBinding.mData.setText("-- ℉")
                                }

                                stopAnimation()
                                mBinding.measureStatus.visibility = View.GONE
                            }
                        }

                    }
                }

                "com.tormeria.smartband.BROADCAST_CONNECTION_STATE" -> {
                    val connectionState = intent.getIntExtra(
                        "com.tormeria.smartband.EXTRA_CONNECTION_STATE",
                        0
                    )
                    // 1 means connected and 0 means disconnected. Any other state value is
                    // ignored.
                    when (connectionState) {
                        1 -> {
                            onDeviceConnected()
                        }

                        0 -> {
                            onDeviceDisconnected()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding =  ActivityNewTiwenBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // The status bar is tinted to match the yellow header.
        setStatusBarColor(R.color.tiwen_top_yellow)

        beijingGifDrawable =  GifDrawable(resources, R.drawable.lianxutiwen_beijing)
        tiwenjiGifDrawable =  GifDrawable(resources, R.drawable.lianxutiwen_tiwenji)

        mBinding.beijing.setImageDrawable(beijingGifDrawable);
        mBinding.tiwenji.setImageDrawable(tiwenjiGifDrawable);
        commandManager= CommandManager.getInstance(this)
        // The day tab starts checked, matching the nav host's first destination.
        mBinding.tiwenDay.setChecked(true)

        mBinding.tiwenDay.setOnClickListener {

            // Each tab button moves the nav host to the destination with the same name, so the
            // history chart below switches between day, week and month views.
            findNavController( R.id.nav_host_fragment).navigate(R.id.tiwenDay)

        }

        mBinding.tiwenWeek.setOnClickListener {

            findNavController( R.id.nav_host_fragment).navigate(R.id.tiwenWeek)

        }

        mBinding.tiwenMonth.setOnClickListener {

            findNavController( R.id.nav_host_fragment).navigate(R.id.tiwenMonth)

        }

        mBinding.back.setOnClickListener {
            finish()
        }

        mBinding.lishi.setOnClickListener {
            startActivity(Intent(this,TiwenHistoryActivity::class.java))
        }

        // **关键区分点**：检查系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 的 API 级别是 33
            // Android 13 及以上版本，必须指定 RECEIVER_NOT_EXPORTED 或 RECEIVER_EXPORTED
            registerReceiver(
                mCommonBroadcastReceiver,
                makeIntentFilter(),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            // Android 12 and below: a signature permission that only this app holds keeps the
            // receiver to the app.
            registerReceiver(
                mCommonBroadcastReceiver,
                makeIntentFilter(),
                "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION",
                null
            )
        }
        // Order matters here. The animation set has to exist before startMeasure can call
        // startAnimation.
        initAnimation()
        startMeasure()
         sheshidu  = SPUtils.getBoolean(this,"sheshidu",true)
        if (sheshidu){
            mBinding.mData.setText("-- ℃")
        }else{
            mBinding.mData.setText("-- ℉")
        }


    }


    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(color: Int) {
        // The translucent flag has to be cleared and system-bar drawing enabled, or the
        // statusBarColor assignment has no visible effect.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@NewTiwenActivity, color)
        }
    }

    /**
     * Four actions are registered. The receiver reacts only to data-available and
     * connection-state, and the other two match no branch of its when.
     */
    private fun makeIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_CONNECTION_STATE")
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_DATA_AVAILABLE")
        intentFilter.addAction("com.tormeria.smartband.BROADCAST_DATA_SEND")
        intentFilter.addAction("com.tormeria.smartband.DEVICE_READY")
        return intentFilter
    }

    private fun onDeviceConnected() {

    }


    /**
     * Nothing happens if a measurement is already running. When connected, it sends
     * bodyTempMeasure(1) and starts the animations. When not connected, it shows the disconnect
     * text, resets the reading to "--" and stops the animations.
     */
    private  fun  startMeasure(){
        if (!measuring){
            if ( com.tormeria.smartband.AppApplication.isConnected) {

                commandManager.bodyTempMeasure(1);
                measuring = true
                mBinding.measureStatus.setText(getString(R.string.lianxutiwen_tiwenshishiceliangzhong));
                if (!animationRunning) {
                    startAnimation()
                }

            }else{
                mBinding.measureStatus.setText(getString(R.string.disconnect));
                measuring = false
                if (sheshidu){
                    mBinding.mData.setText("-- ℃")
                }else{
                    mBinding.mData.setText("-- ℉")
                }

                stopAnimation()
            }

        }
    }

    /**
     * This sets animationRunning so that later readings and startMeasure do not restart animations
     * that are already playing.
     */
    private fun startAnimation()
    {
        beijingGifDrawable.start();
        tiwenjiGifDrawable.start()
        mBinding.mData.startAnimation(animationSet);
        animationRunning = true
    }
    private  fun  stopAnimation()
    {
        beijingGifDrawable.stop();
        tiwenjiGifDrawable.stop()
        mBinding.mData.clearAnimation();
        animationRunning = false
    }
    /**
     * The stop command is sent only while connected. Either way, the reading is reset, the flag is
     * cleared and the animations stop, so the screen never shows a stale value.
     */
    private fun stopMeasure() {
        if (measuring) {
            if (com.tormeria.smartband.AppApplication.isConnected) {
                commandManager.bodyTempMeasure(0);
                mBinding.measureStatus.visibility = View.GONE
            } else {
                mBinding.measureStatus.setText(getString(R.string.disconnect));
            }

            if (sheshidu){
                mBinding.mData.setText("-- ℃")
            }else{
                mBinding.mData.setText("-- ℉")
            }
            measuring = false
            stopAnimation()
        }
    }

    private fun onDeviceDisconnected() {
        stopMeasure()
    }

    private fun onDeviceReady() {
        startMeasure()
    }

    /**
     * The measurement is stopped before the receiver is unregistered, so the band is told to end
     * measuring when the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy.")
        stopMeasure()
        unregisterReceiver(mCommonBroadcastReceiver);

    }

    /**
     * Two endlessly repeating scale animations are centered on the view and run together in one
     * set with a shared interpolator. Their scales multiply, so the text starts at 1 × 1.1 = 1.1
     * and reaches 0.65 × 0.85 ≈ 0.55 at the ends. The different 800 ms and 1100 ms cycles make the
     * pulse drift rather than repeat exactly.
     */
    fun initAnimation() {
        animationSet = AnimationSet(true)
        // First animation: ScaleAnimation
        val a1 = ScaleAnimation(1f, 0.65f, 1f, 0.65f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        a1.duration = 800
        a1.repeatCount = Animation.INFINITE // Repeat forever

        // Second animation: ScaleAnimation
        val a2 = ScaleAnimation(1.1f, 0.85f, 1.1f, 0.85f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        a2.duration = 1100
        a2.repeatCount = Animation.INFINITE // Repeat forever

        // Add animations to the set, maintaining order


        animationSet?.addAnimation(a1);
        // Both animations are added to the same set and start together. Their order in the set
        // does not change the combined scale, since scaling multiplies the same either way.
        animationSet?.addAnimation(a2);
    }
}
