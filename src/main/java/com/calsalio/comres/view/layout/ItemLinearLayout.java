/*
 * A compound view that builds one settings row from XML attributes. The constructor inflates the
 * row layout and finds its parts by id. It then reads the ItemLinearLayout styleable to set texts,
 * icons, visibility and colours. All of this happens once; afterwards only the text colour can
 * change, which is why the name and value views are kept in fields.
 */
package com.calsalio.comres.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalio.comres.R;

/**
 * A settings row: left icon, name, right arrow and right value text, with a divider below. The
 * row (a RelativeLayout) is the first child; its children are, in order, the left icon, the name,
 * the right icon and the value text.
 */
public class ItemLinearLayout extends LinearLayout {
    private TextView mFuncName;
    private TextView mRightText;

    public ItemLinearLayout(Context context) {
        this(context, null);
    }

    public ItemLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflated against this for layout params but not attached, then added by hand as the
        // first child.
        View item = LayoutInflater.from(context).inflate(R.layout.activity_common_item, this, false);
        addView(item);
        ImageView leftImage = item.findViewById(R.id.left_image);
        mFuncName = item.findViewById(R.id.tv_common_left);
        ImageView rightImage = item.findViewById(R.id.iv_common_arrow);
        mRightText = item.findViewById(R.id.tv_common_right);
        View diliver = item.findViewById(R.id.tv_common_diliver);

        // attrs may be null, as the one-argument constructor passes; every read below then falls
        // back to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemLinearLayout);
        mFuncName.setText(ta.getString(R.styleable.ItemLinearLayout_item_funcName));
        mRightText.setText(ta.getString(R.styleable.ItemLinearLayout_item_rightText));
        Drawable left = ta.getDrawable(R.styleable.ItemLinearLayout_item_leftImageSrc);
        if (left != null) {
            leftImage.setImageDrawable(left);
        }
        Drawable right = ta.getDrawable(R.styleable.ItemLinearLayout_item_rightImageSrc);
        if (right != null) {
            rightImage.setImageDrawable(right);
        }
        // Without item_showLeftImage the icon is shown only when item_leftImageSrc gave a
        // drawable.
        leftImage.setVisibility(ta.getBoolean(R.styleable.ItemLinearLayout_item_showLeftImage, left != null) ? VISIBLE : GONE);
        // item_isShowRight is a master switch: when false, the arrow and the value text are both
        // hidden whatever their own flags say.
        boolean showRight = ta.getBoolean(R.styleable.ItemLinearLayout_item_isShowRight, true);
        rightImage.setVisibility(showRight && ta.getBoolean(R.styleable.ItemLinearLayout_item_showRightImage, true) ? VISIBLE : GONE);
        mRightText.setVisibility(showRight && ta.getBoolean(R.styleable.ItemLinearLayout_item_showRightText, true) ? VISIBLE : GONE);
        if (diliver != null) {
            // A hidden divider is INVISIBLE, not GONE, so the row keeps its height. The null check
            // allows a layout without that id.
            diliver.setVisibility(ta.getBoolean(R.styleable.ItemLinearLayout_item_showDiliver, true) ? VISIBLE : INVISIBLE);
            if (ta.hasValue(R.styleable.ItemLinearLayout_item_diliver_color)) {
                diliver.setBackgroundColor(ta.getColor(R.styleable.ItemLinearLayout_item_diliver_color, 0));
            }
        }
        // Applied only when the attribute is present, so the layout's own text colours stay
        // otherwise. One colour covers both texts.
        if (ta.hasValue(R.styleable.ItemLinearLayout_item_text_color)) {
            int color = ta.getColor(R.styleable.ItemLinearLayout_item_text_color, 0);
            mFuncName.setTextColor(color);
            mRightText.setTextColor(color);
        }
        // The TypedArray is returned to the framework after the last read.
        ta.recycle();
    }

    /** Colours the name and value text; colorResId is a colour resource id. */
    public void setTextColor(int colorResId) {
        // Resolved through getResources(), so this takes an id where the XML attribute takes a
        // colour; a raw ARGB value fails the lookup.
        int color = getResources().getColor(colorResId);
        mFuncName.setTextColor(color);
        mRightText.setTextColor(color);
    }
}
