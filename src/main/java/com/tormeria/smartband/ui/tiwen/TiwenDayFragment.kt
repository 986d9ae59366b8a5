/*
 * Shows one day's body-temperature readings from the local LitePal store as a line chart, with
 * maximum, average and minimum labels and buttons that step the selected day back or forward.
 * Every day change, and every finished-measurement event, goes through handleQuery: it labels the
 * date and starts a background query whose result feeds both the chart and updateUI. updateUI
 * formats the figures in Celsius or Fahrenheit according to the stored "sheshidu" preference.
 * Events arrive over EventBus only while the fragment is started, and a back-press callback keeps
 * the user on screen while a measurement is flagged.
 */
package com.tormeria.smartband.ui.tiwen

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.tormeria.smartband.R
import com.tormeria.smartband.bean.BodyTempBean
import com.tormeria.smartband.bean.LineChartBean
import com.tormeria.smartband.databinding.FragmentTiwenDayBinding
import com.tormeria.smartband.manager.CommandManager
import com.tormeria.smartband.model.event.BaseEvent
import com.tormeria.smartband.ui.widget.CircleView
import com.tormeria.smartband.ui.widget.view.LineChartDayView
import com.tormeria.smartband.utils.DateUtils
import com.tormeria.smartband.utils.SPUtils
import de.greenrobot.event.EventBus
import org.joda.time.LocalDate
import org.litepal.crud.DataSupport

class TiwenDayFragment : Fragment() {
    private val TAG = "TiwenDayFragment"

    private lateinit var mBinding: FragmentTiwenDayBinding
    /**
     * The day being shown; plus and minus move it by one day each, with no limit in either
     * direction.
     */
    private var now = LocalDate.now()

    private val PERIOD: Long = 2000 * 20

    private var measuring = false

    private var lineChart: LineChartDayView? = null

    private var max_temp: TextView? = null
    private var average_temp: TextView? = null
    private var min_temp: TextView? = null

    private var plus: ImageView? = null
    private var minus: ImageView? = null
    private var stepCircle: CircleView? = null
    private var date_day: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back finishes the whole activity rather than popping the fragment, unless a measurement
        // is flagged, in which case it only shows a toast.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!measuring) {
                activity?.finish()
            } else {
                Toast.makeText(activity, "测量中", Toast.LENGTH_SHORT).show()
            }
        }
        // The subscription is made in onStart and released in onStop, so it is renewed each time
        // the fragment is started again.
        Log.i(TAG, "onCreate")
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTiwenDayBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
        lineChart = view.findViewById(R.id.lineChart)
        max_temp = view.findViewById(R.id.max_temp)
        average_temp = view.findViewById(R.id.average_temp)
        min_temp = view.findViewById(R.id.min_temp)
        plus = view.findViewById(R.id.plus)
        minus = view.findViewById(R.id.minus)
        stepCircle = view.findViewById(R.id.stepCircle)

        date_day = view.findViewById(R.id.date_day)
        CommandManager.getInstance(activity)
        handleQuery()
        minus?.setOnClickListener {
            now = now.minusDays(1)
            handleQuery()
        }
        plus?.setOnClickListener {
            now = now.plusDays(1)
            handleQuery()
        }
        // Runs synchronously, before the background query returns, so the labels show "--"
        // placeholders until the data arrives.
        updateUI(null)
    }

    private fun handleQuery() {
        date_day?.text = DateUtils.formatTime(now.toDateTimeAtStartOfDay().millis, "MM-dd")
        val queryTask = QueryTask()
        // Starting one second before midnight makes a record stamped exactly at midnight fall
        // inside the inclusive SQL BETWEEN range, which then ends one second before the next
        // midnight.
        queryTask.execute(now.toDateTimeAtStartOfDay().millis - 1000)
    }

    private inner class QueryTask : AsyncTask<Long, Void, List<BodyTempBean>>() {
        override fun doInBackground(vararg params: Long?): List<BodyTempBean> {
            // Records of the selected day: from just before midnight to one day later
            val bodyTempBeans =
                DataSupport.where("timeInMillis between ? and ?", params[0].toString(), params[0]?.plus(86400000).toString()).find(
                    BodyTempBean::class.java
                )
            return bodyTempBeans
        }

        /**
         * Runs on the main thread and maps each record to a chart point of temperature and
         * timestamp; an empty or null result clears the chart with an empty list.
         */
        override fun onPostExecute(bodyTempBeans: List<BodyTempBean>?) {
            super.onPostExecute(bodyTempBeans)
            val list = java.util.ArrayList<LineChartBean>()
            if (bodyTempBeans != null && bodyTempBeans.isNotEmpty()) {
                for (bean in bodyTempBeans) {
                    list.add(LineChartBean(bean.bodyTemp, bean.timeInMillis))
                }
            }
            lineChart?.setData(list)
            updateUI(bodyTempBeans)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Uses mBinding, so it must only run after onCreateView has set it. The maximum, minimum and
     * average come from the list, while every label is filled with "--" when the list is null or
     * empty, which also hides the NaN that average() gives for an empty list.
     */
    private fun updateUI(bodyTempBeans: List<BodyTempBean>?) {

        val maxBy = bodyTempBeans?.takeIf { it.isNotEmpty() }?.maxOf { it.bodyTemp }
        val minBy = bodyTempBeans?.takeIf { it.isNotEmpty() }?.minOf { it.bodyTemp }
        val average_temp1 = bodyTempBeans?.map { it.bodyTemp }?.average()
        // The query can finish after the fragment is detached, and getString and the preference
        // lookup below need an attached activity.
        if (!isAdded) {
            return
        }
        if (SPUtils.getBoolean(activity, "sheshidu", true)) {
            //单位摄氏度 体温标题不变
            if (bodyTempBeans != null && bodyTempBeans.isNotEmpty()) {
                max_temp?.text = "${maxBy}℃"
                average_temp?.text = "${String.format("%.1f", average_temp1)}℃"
                min_temp?.text = "${minBy}℃"
            } else {
                max_temp?.text = "--℃"
                average_temp?.text = "--℃"
                min_temp?.text = "--℃"
            }

        } else {
            //单位华氏度
            if (bodyTempBeans != null && bodyTempBeans.isNotEmpty()) {
                // Each value is converted with F = C × 1.8 + 32, for example 36.5 becomes 97.7℉.
                max_temp?.text = "${String.format("%.1f", maxBy?.times(1.8)?.plus(32))}℉"
                average_temp?.text = "${String.format("%.1f", average_temp1?.times(1.8)?.plus(32))}℉"
                min_temp?.text = "${String.format("%.1f", minBy?.times(1.8)?.plus(32))}℉"
            } else {
                max_temp?.text = "--℉"
                average_temp?.text = "--℉"
                min_temp?.text = "--℉"
            }

            // Only the Fahrenheit branch rewrites the bottom legend; in Celsius mode it keeps the
            // layout's own texts.
            mBinding.layoutBottom.tiwen1.text = getString(R.string.tiwen_968)
            mBinding.layoutBottom.tiwen2.text = getString(R.string.tiwen_968_986)
            mBinding.layoutBottom.tiwen3.text = getString(R.string.tiwen_986_1004)
            mBinding.layoutBottom.tiwen4.text = getString(R.string.tiwen_1004_1022)
            mBinding.layoutBottom.tiwen5.text = getString(R.string.tiwen_1022)
        }

    }

    /**
     * With this EventBus version, a method named onEventMainThread is delivered on the main
     * thread. It re-runs the day query so the chart picks up the new reading, then takes the most
     * recently stored record to set the progress circle.
     */
    fun onEventMainThread(baseEvent: BaseEvent) {
        if (baseEvent.eventType == BaseEvent.EventType.BODY_TEMP_FINISHED) {
            handleQuery()
            val bodyTempBean = DataSupport.findLast(BodyTempBean::class.java)
            val bodyTemp = bodyTempBean?.bodyTemp
            if (!SPUtils.getBoolean(activity, "sheshidu", true) && bodyTemp != null) {
                String.format("%.1f", bodyTemp * 1.8 + 32)
            }
            // Percentage of the 35..41 range
            val div = if (bodyTemp != null) (bodyTemp - 35) / (41 - 35) * 100 else null
            Log.i(TAG, "div $div")
            stepCircle?.setPercent(div?.toInt()!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")

    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop")
        // Pairs with the register call in onStart, so the fragment gets no events while it is
        // stopped.
        EventBus.getDefault().unregister(this)
    }


    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object
}
