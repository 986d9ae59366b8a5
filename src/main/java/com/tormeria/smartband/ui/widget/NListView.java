/*
 * A ListView whose height is measured against the largest AT_MOST limit a measure spec can carry,
 * so it sizes itself to all its rows instead of scrolling within a fixed height, as is needed when
 * it sits inside another scrolling container.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NListView extends ListView {

            public NListView(Context context) {
        super(context);
    }

            public NListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

            public NListView(Context context, AttributeSet attrs,
             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

             @Override
             public void onMeasure(int widthMeasureSpec,
                              int heightMeasureSpec) {
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec uses for size, since
        // the top two bits hold the mode.
        int expandSpec =
         View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                           View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec); //高度按 AT_MOST 的最大值测量，使列表展开显示全部条目
    }
}
