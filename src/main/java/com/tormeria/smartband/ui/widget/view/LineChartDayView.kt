/*
 * Draws a one-day temperature line chart. Each LineChartBean's minutes value (0 to 1440) sets its
 * x position across the plot, and its data value sets its y position between 35 and 41. setData
 * stores the list and schedules a redraw. onLayout records the view size that onDraw relies on, so
 * nothing is sized correctly before the first layout. onDraw fills a gradient from the first
 * reading to the last, covers the part above the line with a solid fill, strokes the line, then
 * adds hour labels every three hours and dashed grid lines with temperature labels.
 */
package com.tormeria.smartband.ui.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.tormeria.smartband.R
import com.tormeria.smartband.bean.LineChartBean
import com.tormeria.smartband.utils.DisplayUtils
import com.tormeria.smartband.utils.SPUtils
import com.tormeria.smartband.utils.ScreenUtils

class LineChartDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var marginleft = 0f//图标距离左侧的距离
    private var marginRight = 0f
    private var marginTop = 0f
    /**
     * Only the bottom margin is fixed here, reserving room for the hour labels; the other three
     * margins are recomputed on every draw.
     */
    private var marginBottom = DisplayUtils.dip2px(context, 20f)
    private var dataList: List<LineChartBean> = ArrayList()
    private lateinit var mPaint: Paint
    private lateinit var clear: Paint
    private lateinit var mRectPaint: Paint
    private lateinit var mTextPaint: Paint
    private lateinit var mDotLinePaint: Paint
    private var mHeight = 0
    private var mWidth = 0
    private val TAG = "LineChartDayView"

    //换算好的点坐标
    private var pointY = 0f
    /**
     * After the drawing loop these hold the last plotted point, which is where the cover polygon
     * is closed.
     */
    private var pointX = 0f

    /**
     * These bounds map to the bottom and top of the plot, so readings outside 35–41 are drawn
     * beyond the plot area. The two bounds must differ or every y becomes infinite.
     */
    private                  var maxTiwen  = 41.0f
    private                  var minTiwen  = 35.0f

    init {
        initPaint()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The width of "24:00" sets the side margins so the first and last hour labels, centred on
        // the plot edges, stay inside the view.
        val yWidth = getTextWidth(mTextPaint, "24:00")
        val xheight = getTextHeight(mTextPaint, "41")
        marginleft = 50f + yWidth / 2f
        marginRight = yWidth / 2f
        marginTop = 30f + xheight / 2f
        val graphHeight = (mHeight - marginBottom - marginTop)
        val graphwidth = (mWidth - marginleft - marginRight)

        // Worked example: with a plot 500 px wide, minutes = 720 gives x = 250 px past marginleft.
        // data = 38 gives 1 - 3/6 = 0.5, i.e. half the plot height below marginTop.
        if (dataList.isNotEmpty()) {
            //计算第一个数据的x轴位置
            val firstDataX = dataList[0].minutes / (24f * 60) * graphwidth
            //计算第一个数据的y轴位置
            val firstDataY =
                (1f - (dataList[0].data - minTiwen) / (maxTiwen - minTiwen)) * graphHeight
            //计算最后一个数据的x轴位置
            val lastDataX = dataList[dataList.size - 1].minutes / (24f * 60) * graphwidth
            //计算最后一个数据的y轴位置
            val lastDataY =
                (1f - (dataList[dataList.size - 1].data - minTiwen) / (maxTiwen - minTiwen)) * graphHeight
            val path = Path()
            val path1 = Path()
            path.moveTo(firstDataX + marginleft, firstDataY + marginTop)
            // The cover path starts 1 px left of the first point so its fill overlaps the
            // gradient's left edge and leaves no sliver.
            path1.moveTo(firstDataX + marginleft - 1f, firstDataY + marginTop)
            //设置上方颜色梯度
            mRectPaint.shader = LinearGradient(
                0f,
                0f,
                0f,
                mHeight.toFloat(),
                ContextCompat.getColor(context, R.color.tiwen_top_yellow),
                Color.parseColor("#ffffff"),
                Shader.TileMode.CLAMP
            )
            // The gradient rectangle spans the full plot height between the first and last
            // readings; the cover path later trims it to the area under the line.
            canvas.drawRect(
                firstDataX + marginleft,
                marginTop,
                lastDataX + marginleft,
                mHeight - marginBottom,
                mRectPaint
            )

            // Points are joined in list order, so the list must be sorted by minutes for the line
            // to run left to right.
            for (data in dataList) {
                pointX = (data.minutes / (24f * 60) * graphwidth + marginleft)
                pointY =
                    ((1f - (data.data - minTiwen) / (maxTiwen - minTiwen)) * graphHeight + marginTop)
                path.lineTo(pointX, pointY)
                path1.lineTo(pointX, pointY)
            }
            // 用背景色覆盖折线上方的渐变区域
            path1.lineTo(pointX + 1f, pointY)
            // This closes the cover polygon, going 1 px right of the last point, up to the top
            // margin and back above the first point. Filling it with the background colour leaves
            // the gradient visible only below the line.
            path1.lineTo(pointX + 1f, marginTop)
            path1.lineTo(firstDataX + marginleft - 1f, marginTop)
            canvas.drawPath(path1, clear)

            // The line is stroked after the cover so the cover does not paint over it.
            canvas.drawPath(path, mPaint)
        }

        //绘制时间和刻度值
        val yWidth2 = graphwidth / 8
        // Nine labels at 0, 3, …, 24 give eight intervals. i * yWidth2 / 3 equals i/24 of the plot
        // width, so i = 12 lands at the middle. Subtracting half the label width centres each
        // label on its tick.
        for (i in 0..24 step 3) {
            val offset: Float
            if (i == 0) {
                offset = marginleft - yWidth / 2f
            } else if (i == 24) {
                offset = marginleft - yWidth / 2f + i * yWidth2 / 3
            } else {
                offset = marginleft - yWidth / 2f + i * yWidth2 / 3
            }
            // Labels sit on a baseline 10 px above the view's bottom edge.
            canvas.drawText(
                if (i < 10) {
                    "0${i}:00"
                } else {
                    "$i:00"
                },
                offset,
                (mHeight - 10).toFloat(),
                mTextPaint
            )
        }

        //绘制温度刻度和虚线
        val yHeight2 = graphHeight / 6
        // Six intervals cover 35–41. value is the label baseline: the grid line's y plus half the
        // text height, which vertically centres the label on its line. 35 falls at the plot bottom
        // and 41 at marginTop.
        for (i in 35..41) {
            val value = (graphHeight - (i - 35) * yHeight2) + xheight / 2f + marginTop
            // The preference is read for every grid line on each draw. When it is false, each
            // label is converted to Fahrenheit.
            if (SPUtils.getBoolean(context, "sheshidu", true)) {
                canvas.drawText(i.toString(), 20f, value, mTextPaint)
            } else {
                // For example, 37 becomes 32 + 66.6 = 98.6.
                canvas.drawText(
                    String.format("%.1f", (32 + i * 1.8)),
                    20f,
                    value,
                    mTextPaint
                )
            }
            canvas.drawLine(
                marginleft,
                value - xheight / 2f,
                mWidth - marginRight,
                value - xheight / 2f,
                mDotLinePaint
            )
        }

    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.i(TAG, "left,$left top,$top right,$right bottom,$bottom")
        // mHeight and mWidth are set only here; until the first layout both are 0.
        mHeight = bottom - top
        mWidth = right - left
        Log.i(TAG, "mHeight $mHeight mWidth $mWidth")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        // AT_MOST and EXACTLY both take the offered size; UNSPECIFIED falls back to a fixed 255
        // px.
        when (specMode) {
            MeasureSpec.AT_MOST -> return specSize
            MeasureSpec.EXACTLY -> return specSize
            MeasureSpec.UNSPECIFIED -> return 255
        }
        return 255
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        // Same rule as measureHeight, with a 564 px fallback.
        when (specMode) {
            MeasureSpec.AT_MOST -> return specSize
            MeasureSpec.EXACTLY -> return specSize
            MeasureSpec.UNSPECIFIED -> return 564
        }
        return 564
    }


    private fun initPaint() {
        Log.i(TAG, "initPaint $mHeight mWidth $mWidth")
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 3f
        mPaint.style = Paint.Style.STROKE
        mPaint.color = ContextCompat.getColor(context, R.color.tiwen_top_yellow)

        clear = Paint()
        clear.isAntiAlias = true
        clear.style = Paint.Style.FILL
        // The cover hides the gradient cleanly only where the background behind the view is this
        // same colour.
        clear.color = Color.parseColor("#FAFAFA")

        mRectPaint = Paint()
        mRectPaint.isAntiAlias = true
        mRectPaint.strokeWidth = 2f
        mRectPaint.style = Paint.Style.FILL

        mTextPaint = Paint()
        mTextPaint.textSize = ScreenUtils.dip2px(context, 10f)
        mTextPaint.isAntiAlias = true
        mTextPaint.style = Paint.Style.FILL

        mDotLinePaint = Paint()
        mDotLinePaint.isAntiAlias = true
        mDotLinePaint.strokeWidth = 1.5f
        mDotLinePaint.style = Paint.Style.STROKE
        mDotLinePaint.color = ContextCompat.getColor(context, R.color.line_color)
        // Grid lines are dashed as 5 px on, 5 px off.
        mDotLinePaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    }


    /**
     * 获取文字宽度
     */
    fun getTextWidth(paint: Paint, str: String): Int {
        // getTextBounds measures the tight glyph box, which can be narrower than the advance width
        // used when the text is laid out.
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        val height = rect.height()
        return rect.width()
    }

    /**
     * 获取字体高度
     */
    fun getTextHeight(paint: Paint, str: String): Int {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        val width = rect.width()
        return rect.height()
    }

    /**
     * The list is kept by reference rather than copied, and invalidate schedules an onDraw with
     * the new data.
     */
    fun setData(list: List<LineChartBean>) {
        this.dataList = list
        invalidate()
    }
}
