/*
 * Narrows the picker's listener to this package's LoopListener, while all scrolling and drawing
 * stay in LoopView.
 */
package com.tormeria.smartband.pickerview.targetView;

import android.content.Context;
import android.util.AttributeSet;

import com.tormeria.smartband.pickerview.LoopView;

/**
 * The step target picker: a LoopView that reports through this package's LoopListener.
 */
public class TargetView extends LoopView {

    public TargetView(Context context) {
        super(context);
    }

    public TargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps listener in the parent's listener type and forwards each index unchanged. listener
     * must be non-null, because it is called without a check when an item is selected.
     */
    public void setListener(final LoopListener listener) {
        super.setListener(new com.tormeria.smartband.pickerview.LoopListener() {
            @Override
            public void onItemSelect(int item) {
                listener.onItemSelect(item);
            }
        });
    }
}
