/*
 * Draws a circular gauge made of a background arc with a gap at the bottom and a progress arc on
 * top whose length follows a percent. The constructor reads the XML attributes once and builds
 * both paints from them. onLayout records the view size, and onDraw uses that size to fit the
 * circle. setPercent turns the percent into a sweep, and when animation is on, an ObjectAnimator
 * moves drawDegree up to that sweep through setDrawDegree, so each frame redraws.
 */
package com.tormeria.smartband.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import com.tormeria.smartband.R

class CircleView : View {
    private val TAG = "CircleView"
    private lateinit var mBgPaint: Paint
    private lateinit var mProgressPaint: Paint
    private var dashedColor = 0
    private var dashedWidth = 0f
    private var progressColor = 0
    private var progressWidth = 0f
    private var startCo = 0
    private var endCo = 0
    private var percent = 0
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Width of the gap in degrees. Android arc angles run clockwise from 3 o'clock, so the start
     * angle 90 + mOpenAngle / 2 centres the gap at 6 o'clock. With 120 the arc starts at 150 and
     * sweeps 240 degrees.
     */
    private var mOpenAngle = 0f
    private val padding = 50.0f
    private var openAnimation = true

    private var drawDegree = 0f
    private var progressDegree = 0f

    fun setOpenAngle(openAngle: Float) {
        mOpenAngle = openAngle
        postInvalidate()
    }

    private var sweepAngle = 0f
    private var animate: ObjectAnimator? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        Log.i(TAG, "CircleView init")
        if (attrs != null) retrieveAttributes(attrs)
        // The sweep is taken only here, from the attribute value. The default of 120 gives 240
        // degrees.
        sweepAngle = 360 - mOpenAngle
        initPaint()
        // These buffers receive the point and tangent from getPosTan in onDraw. They must be
        // allocated here because the properties below have no initializer.
        pos = FloatArray(2)
        tan = FloatArray(2)
        pos1 = FloatArray(2)
        tan1 = FloatArray(2)
    }

    /**
     * The ObjectAnimator built in update finds this setter by the property name "drawDegree", so
     * renaming either one stops the animation.
     */
    fun setDrawDegree(degree: Float) {
        drawDegree = degree
        invalidate()
    }

    private var xP = 0f
    private var yP = 0f
    private var xP1 = 0f
    private var yP1 = 0f
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.i(TAG, "onDraw")
        val centerX = mWidth / 2
        val centerY = mHeight / 2
        // The radius comes from the smaller half-dimension minus half the stroke and the padding,
        // so the stroke stays inside the view. For a 400×600 view with a 5 px stroke, the radius
        // is 200 − 2.5 − 50 = 147.5.
        val k = if (mHeight > mWidth) centerX.toFloat() else centerY.toFloat()
        val radius = k - dashedWidth / 2 - padding

        val rectF = RectF(
            centerX.toFloat() - radius, centerY.toFloat() - radius,
            centerX.toFloat() + radius, centerY.toFloat() + radius
        )

        //背景扇形
        canvas.drawArc(
            rectF,
            90 + mOpenAngle / 2,
            sweepAngle,
            false, mBgPaint
        )

        val path = Path()
        // The animated value is drawn while the animator runs. Otherwise the final progressDegree
        // is drawn directly.
        if (openAnimation) {
            path.addArc(rectF, 90 + mOpenAngle / 2, drawDegree)
        } else {
            path.addArc(rectF, 90 + mOpenAngle / 2, progressDegree)
        }

        val pathMeasure = PathMeasure(path, false)
        val length = pathMeasure.length
        // This stores the end point of the progress arc in xP and yP.
        pathMeasure.getPosTan(length, pos, tan)
        xP = pos[0]
        yP = pos[1]
        val gradientColor = intArrayOf(
            Color.parseColor("#53D9FF"),
            Color.parseColor("#B7EFFF"),
            Color.parseColor("#E4F9FF"),
            Color.parseColor("#F0FCFF"),
            Color.parseColor("#FBFEFF"),
            Color.parseColor("#FDFEFF"),
            Color.parseColor("#FBFEFF"),
            Color.parseColor("#C0F2FF")
        )
        val p = Path()
        p.addArc(rectF, 90 + mOpenAngle / 2, 0f)
        val pm = PathMeasure(p, false)
        // A zero-sweep arc has length 0, so this reads the point at distance 0 of the progress
        // path, which is its start point.
        pathMeasure.getPosTan(pm.length, pos1, tan1)
        xP1 = pos1[0]
        yP1 = pos1[1]

        canvas.drawPath(path, mProgressPaint)
    }

    private var pos: FloatArray
    private var tan: FloatArray

    private var pos1: FloatArray
    private var tan1: FloatArray

    private fun retrieveAttributes(attrs: AttributeSet) {
        // TypedArray values must be read before recycle is called below. Unset attributes fall
        // back to the given defaults, with the widths converted from dp.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView2)
        mOpenAngle = typeArray.getFloat(R.styleable.CircleView2_openAngle, DEFAULT_OPEN_ANGLE)
        dashedColor = typeArray.getColor(
            R.styleable.CircleView2_dashedColor,
            Color.parseColor("#ff66D6FF")
        )
        dashedWidth = typeArray.getDimensionPixelSize(
            R.styleable.CircleView2_dashedWidth,
            dp2px(DEFAULT_DASHED_WIDTH)
        ).toFloat()
        progressColor = typeArray.getColor(
            R.styleable.CircleView2_progressColor,
            Color.parseColor("#FFFFFF")
        )
        progressWidth = typeArray.getDimensionPixelSize(
            R.styleable.CircleView2_progressWidth,
            dp2px(DEFAULT_PROGRESS_WIDTH)
        ).toFloat()
        startCo = typeArray.getColor(
            R.styleable.CircleView2_startColor,
            Color.parseColor("#5BDBFF")
        )
        endCo = typeArray.getColor(
            R.styleable.CircleView2_endColor,
            Color.parseColor("#CFF5FF")
        )
        typeArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.i(TAG, "onMeasure")
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.i(TAG, "onLayout")
        // onDraw relies on these values. Before the first layout they are 0.
        mWidth = right - left
        mHeight = bottom - top
    }

    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    private fun initPaint() {
        mBgPaint = Paint()
        mBgPaint.color = dashedColor
        mBgPaint.isAntiAlias = true
        mBgPaint.strokeWidth = dashedWidth
        mBgPaint.style = Paint.Style.STROKE
        // Round caps extend each end of the arc by half the stroke width past the swept angle.
        mBgPaint.strokeCap = Paint.Cap.ROUND

        mProgressPaint = Paint()
        mProgressPaint.color = progressColor
        mProgressPaint.isAntiAlias = true
        mProgressPaint.strokeWidth = progressWidth
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeCap = Paint.Cap.ROUND
    }


    fun setPercent(percent: Int) {
        this.percent = percent
        update()
    }

    fun update() {
        // The percent scales the full sweep: 50 on a 240 degree sweep gives 120. It is not
        // clamped, so 150 would give 360 and run past the background arc.
        progressDegree = sweepAngle * (percent / 100.0f)
        Log.i(TAG, "update $sweepAngle $percent $progressDegree")
        // Resetting to 0 makes every update draw from the arc's start.
        drawDegree = 0f
        if (openAnimation) {
            // Cancelling the running animator stops two animators from writing drawDegree at once.
            animate?.cancel()
            animate = ObjectAnimator.ofFloat(this, "drawDegree", progressDegree)
            animate!!.duration = 1200
            animate!!.start()
        }
        // Without animation, this is the only redraw after the percent changes.
        invalidate()
    }

    companion object {
        /**
         * The default gap applies when the openAngle attribute is absent.
         */
        private const val DEFAULT_OPEN_ANGLE = 120.0f
        private const val DEFAULT_DASHED_WIDTH = 5   //dp
        private const val DEFAULT_PROGRESS_WIDTH = 10   //dp
    }
}
