/*
 * A reusable settings row that inflates a layout with an upper title, an optional lower title, a
 * divider and a right-hand icon, and fills them from XML attributes when constructed. All
 * constructors lead into init, which reads the styled attributes by position, applies text, icon
 * and visibility, then adds the inflated row to this layout. After construction, only the upper
 * title text can be changed, through setUpLeftString.
 */
package com.tormeria.smartband.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;

public class ItemRelativeLayout extends RelativeLayout {

    private RelativeLayout rl_common_item;
    private TextView tv_up_common_left;
    private TextView tv_down_common_left;
    private TextView tv_diliver;
    private ImageView iv_common_right;
    private String upLeftString;//赋值
    private String downLeftString;//赋值
    private Drawable mDrawableRight;// Icon
    private boolean isShowDownLeftString; //是否展示下面的左侧标题
    private boolean isShowDiliver;

    public boolean isShowDownLeftString() {
        return isShowDownLeftString;
    }

    /**
     * Only updates the field; the lower title's visibility was applied once in init and is not
     * changed by this setter.
     */
    public void setShowDownLeftString(boolean showDownLeftString) {
        isShowDownLeftString = showDownLeftString;
    }

    public ItemRelativeLayout(Context context) {
        this(context, null);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    //初始化控件、并赋值
    private void init(Context context, AttributeSet attrs) {
        // Inflated with a null parent and added later with addView, so the layout params on the
        // row's root in XML are ignored and the row gets this RelativeLayout's default params.
        View inflate = inflate(context, R.layout.activity_common_relativelayout_item, null);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemRelativeLayout);
        // Values are read by position in the styleable array: positions 4, 0, 3, 2 and 1 supply
        // the upper text, lower text, icon, lower-title flag and divider flag.
        upLeftString = ta.getString(4);
        downLeftString = ta.getString(0);
        mDrawableRight = ta.getDrawable(3);
        // Both flags default to true when the attribute is absent, so the lower title and divider
        // show unless turned off in XML.
        isShowDownLeftString = ta.getBoolean(2, true);
        isShowDiliver = ta.getBoolean(1, true);
        rl_common_item = inflate.findViewById(R.id.rl_common_item);

        tv_up_common_left = inflate.findViewById(R.id.tv_up_common_left);
        tv_down_common_left = inflate.findViewById(R.id.tv_down_common_left);
        iv_common_right = inflate.findViewById(R.id.iv_common_right);
        tv_diliver = inflate.findViewById(R.id.tv_common_diliver);
        tv_up_common_left.setText(upLeftString);
        tv_down_common_left.setText(downLeftString);
        iv_common_right.setImageDrawable(mDrawableRight);
        tv_down_common_left.setVisibility(isShowDownLeftString ? VISIBLE : GONE);
        // A hidden divider becomes INVISIBLE and keeps its space, while a hidden lower title
        // becomes GONE and leaves the layout.
        tv_diliver.setVisibility(isShowDiliver ? VISIBLE : INVISIBLE);
        // Recycled only after every value has been read; the TypedArray must not be used
        // afterwards.
        ta.recycle();
        addView(inflate);
    }

    public void setUpLeftString(String str){
        tv_up_common_left.setText(str);
    }
}
