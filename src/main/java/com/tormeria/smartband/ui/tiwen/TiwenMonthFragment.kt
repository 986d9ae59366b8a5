/*
 * Shows one month of body temperature readings as a per-day bar chart of low and high values, with
 * max, average and min labels in the unit chosen by a stored preference. handleQuery turns the
 * `now` cursor into a month range, updates the header and the chart label count, then starts
 * QueryTask. QueryTask reads the rows off the main thread, and onPostExecute groups them by
 * dayOfMonth into chart beans before calling updateUI with the whole month. The minus and plus
 * buttons move `now` by one month and query again. A BODY_TEMP_FINISHED event received between
 * onStart and onStop also reruns the query. Back presses finish the activity unless measuring is
 * true.
 */
package com.tormeria.smartband.ui.tiwen

import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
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
import com.tormeria.smartband.bean.BarChartMonthBean
import com.tormeria.smartband.bean.BodyTempBean
import com.tormeria.smartband.databinding.FragmentTiwenMonthBinding
import com.tormeria.smartband.model.event.BaseEvent
import com.tormeria.smartband.ui.widget.CircleView
import com.tormeria.smartband.ui.widget.view.BarChartMonthView
import com.tormeria.smartband.utils.DateUtils
import com.tormeria.smartband.utils.SPUtils
import de.greenrobot.event.EventBus
import org.joda.time.LocalDate
import org.litepal.crud.DataSupport

class TiwenMonthFragment : Fragment() {
    private var barChartMonthView: BarChartMonthView? = null
    private var max_temp: TextView? = null
    private var average_temp: TextView? = null
    private var min_temp: TextView? = null
    private var plus: ImageView? = null
    private var minus: ImageView? = null
    private var stepCircle: CircleView? = null
    private var date_day: TextView? = null
    /**
     * Number of days in the displayed month, from 28 to 31, used as the chart's label count.
     */
    private var days = 0
    /**
     * Only the month of this date matters, because handleQuery always takes its first and last
     * day; Joda clamps a day 31 to the last day when moving into a shorter month.
     */
    private var now: LocalDate = LocalDate.now()
    private val TAG = "TiwenMonthFragment"
    private var measuring = false
    private var mHandler: Handler? = null
    private val PERIOD: Long = 40000
    private lateinit var mBinding: FragmentTiwenMonthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback follows this fragment's lifecycle, so it only intercepts back presses while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!measuring) {
                activity?.finish()
            } else {
                Toast.makeText(activity, "测量中", Toast.LENGTH_SHORT).show()
            }
        }
        Log.i(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTiwenMonthBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barChartMonthView = view.findViewById(R.id.barChartMonth)
        max_temp = view.findViewById(R.id.max_temp)
        average_temp = view.findViewById(R.id.average_temp)
        min_temp = view.findViewById(R.id.min_temp)
        plus = view.findViewById(R.id.plus)
        minus = view.findViewById(R.id.minus)
        stepCircle = view.findViewById(R.id.stepCircle)
        date_day = view.findViewById(R.id.date_day)
        handleQuery()
        minus?.setOnClickListener {
            now = now.minusMonths(1)
            handleQuery()
        }
        plus?.setOnClickListener {
            now = now.plusMonths(1)
            handleQuery()
        }
        // Shows dashes right away; the task started by handleQuery delivers its result later on
        // the main thread and overwrites them.
        updateUI(null)
    }

    private inner class QueryTask :
        AsyncTask<Long, Void?, List<BodyTempBean>?>() {
        /**
         * params[0] and params[1] are the start and end millis from handleQuery, bound as strings
         * to an inclusive SQL between.
         */
        override fun doInBackground(vararg params: Long?): List<BodyTempBean> {
            return DataSupport.where(
                "timeInMillis between ? and ?",
                params[0].toString(),
                params[1].toString()
            ).find(BodyTempBean::class.java)
        }

        override fun onPostExecute(bodyTempBeans: List<BodyTempBean>?) {
            super.onPostExecute(bodyTempBeans)
            if (bodyTempBeans != null) {
                // Collects each distinct day once; readings with dayOfMonth 0 get no bar but still
                // count in updateUI's statistics.
                val set: MutableSet<Int> = HashSet()
                for (bean in bodyTempBeans) {
                    Log.i(TAG, bean.toString())
                    if (bean.dayOfMonth != 0) set.add(bean.dayOfMonth)
                }
                Log.i(TAG, set.toString())
                // Each inner list holds every reading of one day and is never empty, because its
                // day came from a reading, so the maxOf and minOf calls below cannot throw.
                val list: MutableList<List<BodyTempBean>> = ArrayList()
                for (i in set) {
                    Log.i(TAG, "i $i")
                    val bodyTempBeanList: MutableList<BodyTempBean> = ArrayList()
                    for (bean in bodyTempBeans) {
                        if (bean.dayOfMonth == i) {
                            bodyTempBeanList.add(bean)
                        }
                    }
                    list.add(bodyTempBeanList)
                }
                Log.i(TAG, list.toString())
                val chartBeans: MutableList<BarChartMonthBean> = ArrayList()
                for (bodyTempBeanList in list) {
                    // For example, readings of 36.5, 37.1 and 36.8 on one day give a bar from 36.5
                    // to 37.1, stamped with the first reading's time.
                    var highestBodyTemp = bodyTempBeanList.maxOf { it.bodyTemp }
                    var lowerBodyTemp = bodyTempBeanList.minOf { it.bodyTemp }
                    chartBeans.add(
                        BarChartMonthBean(
                            lowerBodyTemp,
                            highestBodyTemp,
                            bodyTempBeanList[0].timeInMillis
                        )
                    )
                }
                Log.i(TAG, chartBeans.toString())
                // Bars follow the HashSet's iteration order; an empty month passes an empty list.
                mBinding.barChartMonth.setData(chartBeans)
            }
            updateUI(bodyTempBeans)
        }
    }

    private fun handleQuery() {
        val start = now.dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay()
        // Both bounds are midnight: the start is the first day of the month and the end is the
        // last day, so the query adds 86,400,000 ms to the end to reach midnight after the month.
        val end = now.dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay()
        mBinding.dateMonth.text =
            DateUtils.formatTime(start.millis, "yyyy-MM-dd") + "~" + DateUtils.formatTime(
                end.millis,
                "MM-dd"
            )
        days = start.dayOfMonth().maximumValue
        mBinding.barChartMonth.setLabelCount(days)
        // The end bound covers the whole last day of the month
        QueryTask().execute(start.millis, end.millis + 24 * 60 * 60 * 1000)
    }

    private fun updateUI(bodyTempBeans: List<BodyTempBean?>?) {
        // A null list gives null statistics, and an empty list gives null max/min and a NaN
        // average; both cases display dashes below, so these values go unused then.
        val highestBodyTemp = bodyTempBeans?.maxOfOrNull { it!!.bodyTemp }
        val lowerBodyTemp = bodyTempBeans?.minOfOrNull { it!!.bodyTemp }
        val averageBodyTemp = bodyTempBeans?.map { it!!.bodyTemp }?.average()
        // Returns without touching the views once the fragment is detached, because getString and
        // the preference lookup need an attached activity.
        if (!isAdded) {
            return
        }
        if (SPUtils.getBoolean(activity, "sheshidu", true)) {
            if (bodyTempBeans == null || bodyTempBeans.isEmpty()) {
                max_temp?.text = "--℃"
                average_temp?.text = "--℃"
                min_temp?.text = "--℃"
            } else {
                // In Celsius only the average is rounded to one decimal; max and min print as
                // stored.
                max_temp?.text = "$highestBodyTemp℃"
                average_temp?.text = String.format("%.1f", averageBodyTemp) + "℃"
                min_temp?.text = "$lowerBodyTemp℃"
            }
        } else {
            if (bodyTempBeans == null || bodyTempBeans.isEmpty()) {
                max_temp?.text = "--℉"
                average_temp?.text = "--℉"
                min_temp?.text = "--℉"
            } else {
                // Converts with F = C × 1.8 + 32, so 37.0 becomes 98.6; String.format uses the
                // default locale, which may print a comma as the decimal mark.
                max_temp?.text = String.format(
                    "%.1f",
                    highestBodyTemp!! * 1.8 + 32
                ) + "℉"
                average_temp?.text = String.format(
                    "%.1f",
                    averageBodyTemp!! * 1.8 + 32
                ) + "℉"
                min_temp?.text = String.format(
                    "%.1f",
                    lowerBodyTemp!! * 1.8 + 32
                ) + "℉"
            }
            // The bottom legend is rewritten only for Fahrenheit; in Celsius it keeps the text
            // from the layout.
            mBinding.layoutBottom.tiwen1.text = getString(R.string.tiwen_968)
            mBinding.layoutBottom.tiwen2.text = getString(R.string.tiwen_968_986)
            mBinding.layoutBottom.tiwen3.text = getString(R.string.tiwen_986_1004)
            mBinding.layoutBottom.tiwen4.text = getString(R.string.tiwen_1004_1022)
            mBinding.layoutBottom.tiwen5.text = getString(R.string.tiwen_1022)
        }
    }

    /**
     * EventBus delivers this on the main thread by method-name convention. Only BODY_TEMP_FINISHED
     * reloads the month currently shown, and other event types are ignored.
     */
    fun onEventMainThread(baseEvent: BaseEvent) {
        when (baseEvent.eventType) {
            BaseEvent.EventType.BODY_TEMP_FINISHED -> handleQuery()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }

    override fun onStart() {
        super.onStart()
        // Registration happens on each start and is undone in onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop")
        // Unregistering here pairs with the register in onStart, so no events reach a stopped
        // fragment.
        EventBus.getDefault().unregister(this)
    }
}
