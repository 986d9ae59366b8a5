/*
 * Runs one body-temperature measurement on request and shows the newest stored reading.
 * startMeasure sends the start command, marks measuring and arms a timeout. Either the
 * BODY_TEMP_FINISHED event or the timeout ends the measurement through stopMeasure, which also
 * cancels the timeout. The same event, posted after a hand-entered reading is saved, refreshes the
 * gauge through showRecent. The EventBus registration made in onCreate is undone in onDestroy,
 * which also stops a running measurement.
 */
package com.tormeria.smartband.ui.tiwen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.tormeria.smartband.AppApplication
import com.tormeria.smartband.R
import com.tormeria.smartband.bean.BodyTempBean
import com.tormeria.smartband.databinding.ActivityTiwenBinding
import com.tormeria.smartband.manager.CommandManager
import com.tormeria.smartband.model.event.BaseEvent
import com.tormeria.smartband.utils.DateUtils
import com.tormeria.smartband.utils.SPUtils
import de.greenrobot.event.EventBus
import org.litepal.crud.DataSupport

/**
 * Spot body temperature: "measure" asks the band for one reading (the band-data parser stores it
 * as a BodyTempBean and posts BODY_TEMP_FINISHED), the title's right image enters one by hand
 * through TiwenDialogFragment. The latest reading shows on the gauge; the day/week/month tabs
 * navigate like NewTiwenActivity's.
 */
class TiwenActivity : AppCompatActivity(), TiwenDialogFragment.OnFragmentInteractionListener {

    private val TAG = "TiwenActivity"

    /** A measurement that brings no reading within this time is stopped as failed. */
    private val MEASURE_TIMEOUT: Long = 2000 * 20

    private lateinit var mBinding: ActivityTiwenBinding
    private lateinit var commandManager: CommandManager
    /**
     * Handler on the main looper, so the timeout runs on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True between startMeasure and stopMeasure; decides whether the timeout, the event and a
     * second tap act.
     */
    private var measuring = false

    /**
     * Runs MEASURE_TIMEOUT (2000 * 20 = 40000 ms, 40 s) after the start. A reading that arrived
     * first has already removed it, and the measuring check covers a run that ended some other
     * way.
     */
    private val timeout = Runnable {
        if (measuring) {
            stopMeasure()
            Toast.makeText(this, R.string.measure_fail, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTiwenBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        commandManager = CommandManager.getInstance(this)

        mBinding.tiwenTitle.setTitle(getString(R.string.tiwen_title))
        mBinding.tiwenTitle.setRightImgOnclickListener {
            TiwenDialogFragment.newInstance().show(supportFragmentManager, "tiwen_dialog")
        }

        // The day tab starts checked; each tab moves nav_host_fragment to its own destination.
        mBinding.tiwenDay.isChecked = true
        mBinding.tiwenDay.setOnClickListener {
            findNavController(R.id.nav_host_fragment).navigate(R.id.tiwenDay)
        }
        mBinding.tiwenWeek.setOnClickListener {
            findNavController(R.id.nav_host_fragment).navigate(R.id.tiwenWeek)
        }
        mBinding.tiwenMonth.setOnClickListener {
            findNavController(R.id.nav_host_fragment).navigate(R.id.tiwenMonth)
        }

        mBinding.layoutCircle.measure.setOnClickListener {
            // A second tap during a measurement only shows a toast, so the start command and the
            // timeout are never doubled.
            if (measuring) {
                Toast.makeText(this, R.string.measuring, Toast.LENGTH_SHORT).show()
            } else {
                startMeasure()
            }
        }

        // Registered before showRecent, so readings that arrive later refresh the gauge.
        EventBus.getDefault().register(this)
        showRecent()
    }

    private fun startMeasure() {
        // Without a band link nothing is sent, measuring stays false and no timeout is armed.
        if (!AppApplication.isConnected) {
            Toast.makeText(this, R.string.please_link_band, Toast.LENGTH_SHORT).show()
            return
        }
        // 1 starts the measurement; stopMeasure sends 0 to end it.
        commandManager.bodyTempMeasure(1)
        measuring = true
        mBinding.layoutCircle.measure.setText(R.string.measuring)
        handler.postDelayed(timeout, MEASURE_TIMEOUT)
    }

    private fun stopMeasure() {
        // Removed first so a pending timeout cannot fire after a stop by reading or by onDestroy.
        handler.removeCallbacks(timeout)
        // The stop command goes out only for a running measurement on a live link; otherwise only
        // the flag and the button text are reset.
        if (measuring && AppApplication.isConnected) {
            commandManager.bodyTempMeasure(0)
        }
        measuring = false
        mBinding.layoutCircle.measure.setText(R.string.measure)
    }

    /** The latest stored reading, in the unit chosen in the profile (SP sheshidu, true = °C). */
    private fun showRecent() {
        // Last row of the BodyTempBean table; with none stored, the gauge shows -- and 0 percent.
        val bean = DataSupport.findLast(BodyTempBean::class.java)
        if (bean == null) {
            mBinding.layoutCircle.recentTemp.text = "--"
            mBinding.layoutCircle.stepCircle.setPercent(0)
            return
        }
        val temp = bean.bodyTemp
        // Defaults to true, so ℃ unless the profile chose otherwise. In ℉, 36.5 ℃ becomes 36.5 *
        // 1.8 + 32 = 97.7 ℉, with one decimal.
        val value = if (SPUtils.getBoolean(this, "sheshidu", true)) {
            "$temp ℃"
        } else {
            "%.1f ℉".format(temp * 1.8 + 32)
        }
        mBinding.layoutCircle.recentTemp.text =
            DateUtils.formatTime(bean.timeInMillis, "MM-dd HH:mm") + "  " + value
        // Share of the 35..41 ℃ range, as on the home card.
        val percent = ((temp - 35) / (41 - 35) * 100).toInt().coerceIn(0, 100)
        // 36.5 ℃ gives 1.5 / 6 * 100 = 25; 34 ℃ would give a negative value and 42 ℃ about 116, so
        // coerceIn clamps them to 0 and 100.
        mBinding.layoutCircle.stepCircle.setPercent(percent)
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name; other event
     * types are ignored.
     */
    fun onEventMainThread(event: BaseEvent) {
        if (event.eventType == BaseEvent.EventType.BODY_TEMP_FINISHED) {
            // One reading is all a spot measurement needs.
            if (measuring) {
                stopMeasure()
                Toast.makeText(this, R.string.measure_succeed, Toast.LENGTH_SHORT).show()
            }
            // Refreshed for every such event, from the band or from a hand entry, whether a
            // measurement runs or not.
            showRecent()
        }
    }

    /** A reading entered by hand, in ℃ (TiwenDialogFragment returns the Celsius value). */
    override fun onFragmentInteraction(num: Float) {
        val bean = BodyTempBean()
        bean.bodyTemp = num
        bean.timeInMillis = System.currentTimeMillis()
        // Saved before posting, so the showRecent run by the event finds this row as the latest.
        bean.save()
        EventBus.getDefault().post(BaseEvent(BaseEvent.EventType.BODY_TEMP_FINISHED))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a running measurement and cancels its timeout before the activity goes away.
        stopMeasure()
        EventBus.getDefault().unregister(this)
    }
}
