/*
 * Shows a week of stored body-temperature readings as a per-day min/max bar chart, with max,
 * average and min labels, and lets the user step backward or forward a week at a time. Each week
 * change, and each BODY_TEMP_FINISHED event, runs handleQuery. It writes the date-range label and
 * starts a QueryTask. The task reads readings off the main thread, groups them into chart bars,
 * then calls updateUI. The shared `now` date decides the week, and mBinding must be inflated
 * before any query runs.
 */
package com.tormeria.smartband.ui.tiwen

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
import com.tormeria.smartband.bean.BarChartWeekBean
import com.tormeria.smartband.bean.BodyTempBean
import com.tormeria.smartband.databinding.FragmentTiwenWeekBinding
import com.tormeria.smartband.model.event.BaseEvent
import com.tormeria.smartband.ui.widget.CircleView
import com.tormeria.smartband.utils.DateUtils
import com.tormeria.smartband.utils.SPUtils
import com.tormeria.wearfit2.view.BarChartWeekView
import de.greenrobot.event.EventBus
import org.joda.time.LocalDate
import org.litepal.crud.DataSupport
import java.util.ArrayList
import java.util.HashSet

class TiwenWeekFragment : Fragment() {


	private var measuring: Boolean = false
	private lateinit var mBinding: FragmentTiwenWeekBinding


	private var barChartWeekView: BarChartWeekView? = null

	private var max_temp: TextView? = null
	private var average_temp: TextView? = null
	private var min_temp: TextView? = null
	private var minus: ImageView? = null
	private var plus: ImageView? = null

	private var stepCircle: CircleView? = null
	private var date_day: TextView? = null
	/**
	 * Any date inside the displayed week. The minus and plus buttons move it by whole weeks, and
	 * handleQuery derives the range from it.
	 */
	private var now = LocalDate.now()

	private val TAG = "TiwenWeekFragment"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// While measuring is true, a back press shows a toast instead of finishing the host
		// activity.
		requireActivity().onBackPressedDispatcher.addCallback(this) {
			if (!measuring) {
				activity?.finish()
			} else {
				Toast.makeText(activity, "测量中", Toast.LENGTH_SHORT).show()
			}


		}
		// Registered in onCreate and again in onStart, unregistered in onStop, so events arriving
		// while the fragment is stopped are not delivered to it.
		EventBus.getDefault().register(this)


		Log.i(TAG, "onCreate")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		mBinding = FragmentTiwenWeekBinding.inflate(inflater, container, false)

		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)


		barChartWeekView = view.findViewById(R.id.barChartWeek)
		max_temp = view.findViewById(R.id.max_temp)
		average_temp = view.findViewById(R.id.average_temp)
		min_temp = view.findViewById(R.id.min_temp)
		plus = view.findViewById(R.id.plus)
		minus = view.findViewById(R.id.minus)

		stepCircle = view.findViewById(R.id.stepCircle)
		date_day = view.findViewById(R.id.date_day)


		handleQuery()

		minus?.setOnClickListener {
			now = now.minusWeeks(1)
			handleQuery()
		}
		plus?.setOnClickListener {
			now = now.plusWeeks(1)
			handleQuery()
		}

		// Runs before the QueryTask result reaches the main thread, so the labels show "--"
		// placeholders until onPostExecute calls updateUI with real data.
		updateUI(null)

	}


	private fun handleQuery() {

		// Joda's ISO week runs from Monday (minimum) to Sunday (maximum). For a Wednesday, start
		// is that week's Monday at 00:00 and end is its Sunday at 00:00.
		val startTime = now.dayOfWeek().withMinimumValue().toDateTimeAtStartOfDay()
		val endTime = now.dayOfWeek().withMaximumValue().toDateTimeAtStartOfDay()
		mBinding.dateWeek.text = "${DateUtils.formatTime(startTime.millis, "yyyy-MM-dd")}~${
			DateUtils.formatTime(
				endTime.millis,
				"MM-dd"
			)
		}"


		// End bound is extended by one day so the whole last day of the week is included
		QueryTask().execute(startTime.millis, endTime.millis + 24 * 3600 * 1000)


	}

	/**
	 * A null or empty list gives "--" labels. The stats are computed before the isAdded check, so
	 * a detached fragment just discards them.
	 */
	private fun updateUI(results: List<BodyTempBean>?) {

		val maxTemp = results?.maxOfOrNull { it.bodyTemp }
		val minTemp = results?.minOfOrNull { it.bodyTemp }
		val average = results?.map { it.bodyTemp }?.average()

		if (!isAdded) return
		// The "sheshidu" flag defaults to true, which selects Celsius. In that mode, max and min
		// are printed as stored and only the average is rounded to one decimal.
		if (SPUtils.getBoolean(activity, "sheshidu", true)) {
			if (!results.isNullOrEmpty()) {
				max_temp?.text = "${maxTemp}℃"
				average_temp?.text = "${String.format("%.1f", average)}℃"
				min_temp?.text = "${minTemp}℃"

			} else {
				max_temp?.text = "--℃"
				average_temp?.text = "--℃"
				min_temp?.text = "--℃"
			}

		} else {


			if (!results.isNullOrEmpty()) {

				// Converts with C × 1.8 + 32, so 36.5℃ becomes 97.7℉.
				max_temp?.text = "${String.format("%.1f", maxTemp?.times(1.8)?.plus(32))}℉"
				average_temp?.text = "${String.format("%.1f", average?.times(1.8)?.plus(32))}℉"
				min_temp?.text = "${String.format("%.1f", minTemp?.times(1.8)?.plus(32))}℉"
			} else {
				max_temp?.text = "--℉"
				average_temp?.text = "--℉"
				min_temp?.text = "--℉"
			}

			// Only the Fahrenheit branch replaces the bottom legend texts. The Celsius mode keeps
			// whatever the layout defines.
			mBinding.layoutBottom.tiwen1.text = getString(R.string.tiwen_968)
			mBinding.layoutBottom.tiwen2.text = getString(R.string.tiwen_968_986)
			mBinding.layoutBottom.tiwen3.text = getString(R.string.tiwen_986_1004)
			mBinding.layoutBottom.tiwen4.text = getString(R.string.tiwen_1004_1022)
			mBinding.layoutBottom.tiwen5.text = getString(R.string.tiwen_1022)
		}


	}

	/**
	 * EventBus delivers this on the main thread because of the method name. A finished measurement
	 * triggers a fresh query of the current week.
	 */
	fun onEventMainThread(baseEvent: BaseEvent) {
		val eventType = baseEvent.eventType

		if (eventType == BaseEvent.EventType.BODY_TEMP_FINISHED) {

			handleQuery()


		}
	}

	private inner class QueryTask : AsyncTask<Long, Void, List<BodyTempBean>?>() {
		override fun doInBackground(vararg params: Long?): List<BodyTempBean>? {
			// Both bounds are inclusive and are passed as strings.
			return DataSupport.where("timeInMillis between ? and ?", params[0].toString(), params[1].toString())
				.find<BodyTempBean>(BodyTempBean::class.java)
		}

		override fun onPostExecute(results: List<BodyTempBean>?) {
			super.onPostExecute(results)

			if (results != null) {

				// Collects the distinct days that have readings. Readings with dayOfWeek 0 get no
				// bar, but updateUI still counts them. Bar order follows HashSet iteration.
				val dayOfWeeks = HashSet<Int>()
				results.forEach {

					Log.i(TAG, it.toString())
					if (it.dayOfWeek != 0) {
						dayOfWeeks.add(it.dayOfWeek)
					}

				}
				Log.i(TAG, dayOfWeeks.toString())
				val bodyTempBeans = ArrayList<List<BodyTempBean>>()
				dayOfWeeks.forEach { i ->
					Log.i(TAG, "i $i")
					val beanGroup = ArrayList<BodyTempBean>()
					results.forEach {
						if (it.dayOfWeek == i) {
							beanGroup.add(it)
						}

					}

					bodyTempBeans.add(beanGroup)

				}

				Log.i(TAG, bodyTempBeans.toString())

				val maxTemps = ArrayList<BarChartWeekBean>()

				bodyTempBeans.forEach {

					// Each group comes from a day value taken from results, so it is never empty
					// and reduce cannot throw. For readings of 36.2, 37.1 and 36.8, the bar spans
					// 36.2 to 37.1.
					val maxTemp = it.map { result -> result.bodyTemp }.reduce { acc, i -> maxOf(acc, i) }
					val minTemp = it.map { result -> result.bodyTemp }.reduce { acc, i -> minOf(acc, i) }

					// The bar takes the first reading's timestamp as its date.
					val bodyTempBean = BarChartWeekBean(minTemp, maxTemp, it[0].timeInMillis)

					maxTemps.add(bodyTempBean)

				}

				Log.i(TAG, maxTemps.toString())

				mBinding.barChartWeek.setData(maxTemps)
			}

			// Runs even when results is null, which resets the labels to "--".
			updateUI(results)
		}
	}

	override fun onDestroy() {
		super.onDestroy()

		Log.i(TAG, "onDestroy")

	}

	override fun onStart() {
		super.onStart()
		// onCreate has already registered before the first onStart, and registering the same
		// subscriber twice makes EventBus throw.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}

	override fun onStop() {
		super.onStop()


		Log.i(TAG, "onStop")
		EventBus.getDefault().unregister(this)


	}


}
