/*
 * Draws a weekly range chart: each entry becomes a vertical round-capped bar in its weekday
 * column, spanning minData to maxData on a scale from 35 to 41, over dashed grid lines with
 * weekday and value labels. onLayout stores the size that onDraw reads, so drawing follows the
 * latest layout. setData swaps in the entries and invalidates to trigger a redraw.
 */
package com.tormeria.wearfit2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.tormeria.smartband.R
import com.tormeria.smartband.bean.BarChartWeekBean
import com.tormeria.smartband.utils.DisplayUtils
import com.tormeria.smartband.utils.SPUtils
import com.tormeria.smartband.utils.ScreenUtils

class BarChartWeekView : View {

    private val TAG = "BarChartWeekView"


    private var mPaint: Paint? = null
    private var mTextPaint: Paint? = null
    private var mDotLinePaint: Paint? = null
    private var mRectPaint: Paint? = null
    private var clear: Paint? = null
    /**
     * Bounds of the vertical scale that the bars are mapped onto. The axis loop hard-codes the
     * same 35..41, so changing these alone would move the bars but not the grid.
     */
    private var maxTiwen: Float = 41f
    private var minTiwen: Float = 35f
    private var marginleft: Float = 0f
    private var marginRight: Float = 0f
    private var marginTop: Float = 0f
    private var marginBottom: Float = 0f

    private var mWidth:Int = 0
    private var mHeight = 0
    private var pointX: Float = 0f
    private var pointY1 = 0f
    private var pointY2: Float = 0f

    private var dataList: List<BarChartWeekBean> = ArrayList()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // Bottom margin is reserved for the day labels. The other margins depend on text size and
        // are recomputed in each onDraw.
        marginBottom = DisplayUtils.dip2px(context, 20f).toFloat()
        initPaint()
        dataList = ArrayList()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The width of one glyph stands in for the label width. It pads the margins and centres
        // the one-character day labels on their columns.
        val tWidth: Float = getTextWidth(mTextPaint!!, "一").toFloat() //中文定高定宽的
        val tHeight: Float = getTextHeight(mTextPaint!!, "41").toFloat()
        marginleft = 100 + tWidth / 2
        marginRight = 80 + tWidth / 2
        marginTop = 30 + tHeight / 2
        val showWidth = mWidth - marginleft - marginRight
        val showHeight = mHeight - marginBottom - marginTop
        for (localBarChartWeekBean in dataList) {
            val lowest = localBarChartWeekBean.minData
            val high = localBarChartWeekBean.maxData
            val weekDay = localBarChartWeekBean.x //从1--7 表示周一到周日


            // weekDay 1..7 maps onto six equal gaps: 1 sits at marginleft, 7 at marginleft +
            // showWidth, and 4 in the middle.
            pointX = marginleft + (weekDay - 1).toFloat() / 6 * showWidth

            // Fraction of the scale, 0 at minTiwen and 1 at maxTiwen; for example, 36.5 gives
            // (36.5 - 35) / 6 = 0.25.
            val y1Percent = (lowest - minTiwen) / (maxTiwen - minTiwen) //最低温 点的位置
            // Canvas y grows downward, so the fraction is inverted: 0.25 lands 0.75 of showHeight
            // below marginTop.
            pointY1 = (1 - y1Percent) * showHeight + marginTop


            val y2Percent = (high - minTiwen) / (maxTiwen - minTiwen) //最高温 点的位置
            pointY2 = (1 - y2Percent) * showHeight + marginTop

            // The round cap extends each end by half the 25-px stroke, so bars reach 12.5 px
            // beyond the mapped values.
            canvas.drawLine(pointX, pointY1, pointX, pointY2, mPaint!!)

        }

        val xFragment = showWidth / 6f
        for (i in 0..6) { // 画X轴刻度 日期
            // Uses the same six-gap spacing as the bars, shifted left by half a glyph so the label
            // centres on the bar column.
            val x = i * xFragment + marginleft - tWidth / 2
            var date = ""
            when (i) {
                0 -> date = "${context.getString(R.string.zhouyi)}"
                1 -> date = "${context.getString(R.string.zhouer)}"
                2 -> date = "${context.getString(R.string.zhousan)}"
                3 -> date = "${context.getString(R.string.zhousi)}"
                4 -> date = "${context.getString(R.string.zhouwu)}"
                5 -> date = "${context.getString(R.string.zhouliu)}"
                6 -> date = "${context.getString(R.string.zhouri)}"
            }
            canvas.drawText(date, x, mHeight.toFloat() - 10f, mTextPaint!!)

        }

        val yFragment = showHeight / 6f
        for (i in 35..41) { // 画Y轴刻度 体温
            // The baseline sits half a text height below the grid line so the number centres on
            // it. i=41 puts the line at marginTop and i=35 at marginTop + showHeight, matching the
            // bar mapping.
            val y = showHeight - (i - 35) * yFragment + tHeight / 2 + marginTop

            // This preference is read on every draw and defaults to true, so integer tick values
            // show unless it is stored as false.
            if (SPUtils.getBoolean(context,"sheshidu",true)){
                canvas.drawText(i.toString(), 20f, y, mTextPaint!!)
            }else{
                // The alternative labels print 32 + 1.8·i with one decimal, so 37 becomes 98.6.
                // Only the text changes; the grid positions stay the same.
                var f = 32 + i * 1.8
                canvas.drawText(String.format("%.1f",f), 20f, y, mTextPaint!!)
            }
            canvas.drawLine(marginleft, y - tHeight / 2, mWidth - marginRight, y - tHeight / 2, mDotLinePaint!!)   //画横向的线
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.i(TAG,"left,"+left+" top,"+top+" right,"+right+" bottom,"+bottom)
        // Size kept for onDraw; both values stay 0 until the first layout.
        mHeight = bottom - top;
        mWidth = right - left
        Log.i(TAG,"mHeight "+mHeight+" mWidth "+mWidth)

    }

    /**
     * Each dimension is decided on its own. AT_MOST and EXACTLY both take the offered size, so
     * wrap_content fills the available space, while UNSPECIFIED falls back to 564 px wide or 255
     * px high.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> size
            else -> 255
        }
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> size
            else -> 564
        }
    }

    private fun initPaint() {
        Log.i(TAG,"initPaint "+mHeight+" mWidth "+mWidth)
        mPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = 25f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#FFCC00")
        }

        clear = Paint()
        clear!!.isAntiAlias = true
        clear!!.style = Paint.Style.FILL
        clear!!.color = Color.WHITE

        mRectPaint = Paint()
        mRectPaint!!.isAntiAlias = true
        mRectPaint!!.strokeWidth = 2f
        mRectPaint!!.style = Paint.Style.FILL




        mTextPaint = Paint()
        mTextPaint!!.textSize = ScreenUtils.dip2px(context, 10f).toFloat()
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.style = Paint.Style.FILL

        mDotLinePaint = Paint()
        mDotLinePaint!!.isAntiAlias = true
        mDotLinePaint!!.strokeWidth = 1.5f
        mDotLinePaint!!.style = Paint.Style.STROKE
        mDotLinePaint!!.color = ContextCompat.getColor(context, R.color.line_color)
        mDotLinePaint!!.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)


    }

    /**
     * Returns the width of the tight glyph bounding box, not the advance width, so side bearings
     * are excluded.
     */
    fun getTextWidth(paint: Paint, str: String): Int {
        val bounds = Rect()
        paint.getTextBounds(str,0,str.length, bounds)
        val imageSize = bounds.width()
        val h=bounds.height()
        return imageSize
    }

    fun getTextHeight(paint: Paint, str: String): Int {
        val bounds = Rect()
        paint.getTextBounds(str,0,str.length, bounds)
        val w=bounds.width()
        val h=bounds.height()
        return h
    }

    //设置数据
    fun setData(list: List<BarChartWeekBean>) {
        // Stores the given list and invalidates the view, so the new entries appear on the next
        // onDraw.
        dataList = list
        invalidate()

    }

}
