/*
 * Places the first two children of a FrameLayout around the view's center: the first in a square
 * whose side is its own measured width, the second centered half the first child's measured height
 * above the center. onSizeChanged stores the center that onLayout reads, and the framework calls
 * onSizeChanged before onLayout when the size changes.
 */
package com.tormeria.smartband.ui.widget.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class OneKeyMeasureView extends FrameLayout {

    private PointF mCenterPoint = new PointF();
    private float RADUIS = 100;

   private int measureBgWidth;

    public OneKeyMeasureView(Context context) {
        this(context,null);
    }

    public OneKeyMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OneKeyMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取child 个数
        int childCount = getChildCount();
        //获取view 宽高
        int viewWidth = getMeasuredWidth();
        // The center is half the measured size, e.g. a 400 x 400 view gives (200, 200).
        int viewHeight = getMeasuredHeight();
        // 计算中心点
        mCenterPoint.set(viewWidth*0.5f,viewHeight*0.5f);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children 0 and 1 are read without checks, so at least two are needed; any further
        // children keep the placement done by super.
        super.onLayout(changed, left, top, right, bottom);
        // 第一个 child 以宽为边长居中放置
        View view = getChildAt(0);
        int viewHeight = view.getMeasuredHeight();
        int viewWidth = view.getMeasuredWidth();
        measureBgWidth = viewWidth;
        // The box height also uses the width, e.g. a child 300 wide in a 400 x 400 view is laid at
        // (50, 50, 350, 350) whatever its own height.
        RectF rectF = new RectF(
                (mCenterPoint.x - viewWidth*0.5f),
                (mCenterPoint.y - measureBgWidth*0.5f),
                (mCenterPoint.x + measureBgWidth*0.5f),
                (mCenterPoint.y + measureBgWidth*0.5f)
        );

        view.layout((int) rectF.left,(int) rectF.top, (int) rectF.right, (int) rectF.bottom);

        // 第二个 child 的中心放在第一个 child 高度一半之上
        view = getChildAt(1);
        int childHeight = view.getMeasuredHeight();
        viewWidth = view.getMeasuredWidth();
        PointF pointF = new PointF();
        pointF.x = mCenterPoint.x;
        // Uses the first child's measured height rather than the square's side; with height 300
        // the point is (200, 50) and a 60 x 40 child lands at (170, 30, 230, 70).
        pointF.y = (float) (mCenterPoint.y-(float)viewHeight*0.5f);

        RectF rect = new RectF( pointF.x-viewWidth*.5f,pointF.y-childHeight*0.5f,pointF.x+viewWidth*0.5f,pointF.y+childHeight*0.5f);

        view.layout((int) rect.left,(int) rect.top, (int) rect.right, (int) rect.bottom);

    }
}
