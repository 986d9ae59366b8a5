/*
 * Draws a monthly range chart: each data item becomes a vertical rounded bar from its minData to
 * its maxData on a fixed 35 to 41 vertical scale, with dashed gridlines, left scale labels and day
 * labels along the bottom. The init block builds the paints once. onLayout stores the view size,
 * and onDraw uses it, so drawing depends on a layout pass having run. setData and setLabelCount
 * replace state and call invalidate to trigger a redraw.
 */
package com.tormeria.smartband.ui.widget.view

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
import com.tormeria.smartband.bean.BarChartMonthBean
import com.tormeria.smartband.utils.DisplayUtils
import com.tormeria.smartband.utils.SPUtils
import com.tormeria.smartband.utils.ScreenUtils

class BarChartMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Number of x-axis slots. Positions are divided by xLabelCount - 1, so the value must be at
     * least 2 for the spacing to be usable.
     */
    var xLabelCount = 7
    private val TAG: String = "BarChartMonthView"

    private lateinit var mPaint//线画笔
            : Paint
    private lateinit var mDotLinePaint//虚线画笔
            : Paint
    private lateinit var clear: Paint
    private lateinit var mRectPaint//浅色矩形
            : Paint
    private lateinit var mTextPaint//文本画笔
            : Paint

    private var mWidth //控件的宽度
            = 0
    private var mHeight //控件的高度
            = 0

    private var pointX = 0f
    private var pointY1 = 0f
    private var pointY2 = 0f

    /**
     * Top and bottom of the vertical scale. Data is mapped linearly, with minTiwen at the chart
     * bottom and maxTiwen at the top.
     */
    private var maxTiwen = 41f
    private var minTiwen = 35f
    private var marginRight = 0f
    private var marginleft = 0f
    /**
     * Only the bottom margin is fixed. onDraw recomputes the other margins from text metrics on
     * every draw.
     */
    private var marginBottom = DisplayUtils.dip2px(context, 20f)
    private var marginTop = 0f
    private var dataList: List<BarChartMonthBean> = ArrayList()

    constructor(context: Context) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val leftLabelWith =
            getTextWidth(mTextPaint, "1").toFloat() // 获取左边文字的宽度
        val bottomHeight = getTextWidth(
            mTextPaint,
            "31"
        ).toFloat() // 获取底部文字的宽度
        val topHeight =
            getTextHeight(mTextPaint, "41").toFloat() // 获取第一个字的高度
        marginleft = leftLabelWith / 2 + 100 // marginleft为 半个数字的宽度+100边距
        marginRight = bottomHeight / 2 + 80 // marginRight 为底部文字宽度的1/2+边距
        marginTop = topHeight / 2 + 30 // marginTop为 顶部文字高度的1/2+边距
        val chart_width = mWidth - marginleft - marginRight
        val chart_height = mHeight - marginBottom - marginTop
        for (data in dataList) {
            val minData = data.minData
            val maxData = data.maxData
            // data.x is 1-based. With xLabelCount 31, x = 1 maps to 0, x = 16 to half of
            // chart_width and x = 31 to the full chart_width.
            val curX =
                chart_width * ((data.x - 1).toFloat() / (xLabelCount - 1).toFloat())
            pointX = marginleft + curX
            // Screen y grows downward, so the ratio is inverted. A value of 35 lands at marginTop
            // + chart_height, 41 lands at marginTop and 38 lands halfway. Values outside 35 to 41
            // are drawn outside the chart area.
            pointY1 =
                marginTop + chart_height * (1f - (minData - minTiwen).toFloat() / (maxTiwen - minTiwen).toFloat())
            pointY2 =
                marginTop + chart_height * (1f - (maxData - minTiwen).toFloat() / (maxTiwen - minTiwen).toFloat())
            // mPaint has a 15-unit stroke and round caps, so each range shows as a pill-shaped
            // bar.
            canvas.drawLine(pointX, pointY1, pointX, pointY2, mPaint)
        }
        val xItemWidth = chart_width / (xLabelCount - 1) // X轴每格的宽度
        // Only indices 0, 4, 9, 14, 19 and 24, plus the last one, get a label, which reads index +
        // 1. If the last index is also one of these, the earlier branch draws it.
        for (i in 0 until xLabelCount) {
            // Each label is centred using the width of "1", not its own width, so wider labels sit
            // to the right of their slot.
            val textLeft =
                marginleft + i * xItemWidth - leftLabelWith / 2
            val textHeight = mHeight - 10
            if (i == 0) {
                canvas.drawText(
                    "1",
                    textLeft,
                    textHeight.toFloat(),
                    mTextPaint
                )
            } else if (i == 4) {
                canvas.drawText(
                    "5",
                    textLeft,
                    textHeight.toFloat(),
                    mTextPaint
                )
            } else if (i == 9) {
                canvas.drawText(
                    "10",
                    textLeft,
                    textHeight.toFloat(),
                    mTextPaint
                )
            } else if (i == 14) {
                canvas.drawText(
                    "15",
                    textLeft,
                    textHeight.toFloat(),
                    mTextPaint
                )
            } else if (i == 19) {
                canvas.drawText(
                    "20",
                    textLeft,
                    textHeight.toFloat(),
                    mTextPaint
                )
            } else if (i == 24) {
                canvas.drawText(
                    "25",
                    textLeft,
                    textHeight.toFloat(),
                    mTextPaint
                )
            } else if (i == xLabelCount - 1) {
                canvas.drawText(
                    xLabelCount.toString() + "",
                    textLeft,
                    textHeight.toFloat(),
                    mTextPaint
                )
            }
        }
        // Six bands span the six units from 35 to 41, so the loop draws seven labels and
        // gridlines, one per whole unit.
        val spaceY = chart_height / 6
        for (i in minTiwen.toInt() until maxTiwen.toInt() + 1) {
            // For i = 35, textBottom is chart_height + marginTop + topHeight / 2. That places the
            // text's middle, and the gridline drawn below at textBottom - topHeight / 2, on the
            // chart bottom.
            val textBottom = chart_height - (i - minTiwen) * spaceY + topHeight / 2 + marginTop
            // The preference is read with a default of true on every draw. When it is true the raw
            // value is shown. When it is false, i * 1.8 + 32 is shown with one decimal, so 35
            // becomes 95.0 and 41 becomes 105.8.
            if (SPUtils.getBoolean(context, "sheshidu", true)) {
                canvas.drawText(i.toString() + "", 20f, textBottom, mTextPaint)
            } else {
                // String.format uses the default locale, so the decimal separator follows the
                // device language.
                canvas.drawText(
                    java.lang.String.format("%.1f", i * 1.8 + 32),
                    20f,
                    textBottom,
                    mTextPaint
                )
            }
            canvas.drawLine(
                marginleft,
                textBottom - topHeight / 2,
                mWidth - marginRight,
                textBottom - topHeight / 2,
                mDotLinePaint
            )
        }
    }

    /**
     * Stores the final size for onDraw to use. Drawing before the first layout would use a width
     * and height of 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.i(TAG, "left," + left + " top," + top + " right," + right + " bottom," + bottom)
        mHeight = bottom - top
        mWidth = right - left
        Log.i(TAG, "mHeight " + mHeight + " mWidth " + mWidth)
    }

    // 测量view
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    /**
     * For AT_MOST and EXACTLY the size offered by the parent is kept. For UNSPECIFIED the height
     * falls back to 255 px.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
        } else {
            specSize = 255
        }
        return specSize
    }

    /**
     * The same rule applies here, with a fallback width of 564 px.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
        } else {
            specSize = 564
        }
        return specSize
    }

    /**
     * Runs once from the init block. It must run before onDraw because every paint field is
     * lateinit.
     */
    private fun initPaint() {
        Log.i(TAG, "initPaint " + mHeight + " mWidth " + mWidth)
        mPaint = Paint()
        mPaint.setAntiAlias(true)
        mPaint.setStrokeWidth(15f)
        mPaint.setStyle(Paint.Style.STROKE)
        mPaint.setStrokeCap(Paint.Cap.ROUND)
        mPaint.setColor(Color.parseColor("#FFCC00"))
        clear = Paint()
        clear.setAntiAlias(true)
        clear.setStyle(Paint.Style.FILL)
        clear.setColor(Color.WHITE)
        mRectPaint = Paint()
        mRectPaint.setAntiAlias(true)
        mRectPaint.setStrokeWidth(2f)
        mRectPaint.setStyle(Paint.Style.FILL)
        mTextPaint = Paint()
        mTextPaint.setTextSize(ScreenUtils.dip2px(context, 10f))
        mTextPaint.setAntiAlias(true)
        mTextPaint.setStyle(Paint.Style.FILL)
        mDotLinePaint = Paint()
        mDotLinePaint.setAntiAlias(true)
        mDotLinePaint.setStrokeWidth(1.5f)
        mDotLinePaint.setStyle(Paint.Style.STROKE)
        mDotLinePaint.setColor(ContextCompat.getColor(context, R.color.line_color))
        // Gridlines alternate 5 units drawn and 5 units blank.
        mDotLinePaint.setPathEffect(DashPathEffect(floatArrayOf(5f, 5f), 0f))
    }

    /**
     * Returns the width of the tight ink bounds of the text, which can be narrower than the
     * advance width used to lay out text.
     */
    fun getTextWidth(paint: Paint, str: String): Int {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        val w = rect.width() // 获得文字的宽
        val h = rect.height() // 获得文字的高度
        return w
    }

    /**
     * Returns the ink height of the text. onDraw uses it to centre the scale labels vertically on
     * their gridlines.
     */
    fun getTextHeight(paint: Paint, str: String): Int {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        val w = rect.width() // 获得文字的宽
        val h = rect.height() // 获得文字的高度
        return h
    }

    fun setLabelCount(xLabelCount: Int) {
        this.xLabelCount = xLabelCount
        invalidate()
    }

    /**
     * Keeps a reference to the list passed in. Later changes to that list appear only on the next
     * redraw.
     */
    fun setData(data: List<BarChartMonthBean>) {
        dataList = data
        invalidate()
    }

    /**
     * Kotlin runs init blocks in order with the property initializers. This block comes last, so
     * the paints are assigned after the other fields are set.
     */
    init {
        initPaint()
    }
}
