/*
 * A two-option toggle made of two TextViews: the labels' texts come from XML attributes, and
 * tapping one label selects it and deselects the other. isSelected and setSelected are overridden
 * to mean "left is selected", so they no longer report or set the View's own selected state. The
 * change listener fires only when the selection actually flips, and the control starts with the
 * right side selected.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;

public final class SegmentButton extends LinearLayout implements View.OnClickListener {

    private TextView tvLeft, tvRight;
    private boolean isLeftSelected;
    private OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public SegmentButton(Context context) {
        this(context, null);
    }

    public SegmentButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this layout, so both labels become its children and are found by id
        // directly.
        inflate(context, R.layout.view_segment_button, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentButton);
        String leftText = typedArray.getString(0);
        String rightText = typedArray.getString(1);
        typedArray.recycle();
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Runs before any listener can be set, so the initial right-side selection never triggers
        // a callback.
        setSelected(false);
    }

    @Override
    public boolean isSelected() {
        return isLeftSelected;
    }

    /**
     * isSelected still returns the old value here because the field is written last; e.g. choosing
     * left while right is selected calls the listener with true, and choosing left again calls
     * nothing.
     */
    @Override
    public void setSelected(boolean isLeftSelected) {
        if (isLeftSelected) {
            tvLeft.setSelected(true);
            tvRight.setSelected(false);
            if (!isSelected() && null != onSelectedChangeListener) {
                onSelectedChangeListener.onSelectedChange(isLeftSelected);
            }
        } else {
            tvRight.setSelected(true);
            tvLeft.setSelected(false);
            if (isSelected() && null != onSelectedChangeListener) {
                onSelectedChangeListener.onSelectedChange(isLeftSelected);
            }
        }
        // Must stay after the checks above; written earlier, the old-versus-new comparison would
        // always see the new value and no callback would fire.
        this.isLeftSelected = isLeftSelected;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            setSelected(true);
        } else if (v.getId() == R.id.tv_right) {
            setSelected(false);
        }
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(boolean isChecked);
    }

}
