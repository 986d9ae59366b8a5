/*
 * A title bar that inflates its layout into itself and is then set up by calls. The title slot
 * holds either text or an image, and so does the right slot; each setter hides the alternative it
 * replaces, so the last call wins. The left and right click areas are views separate from their
 * icons. The setUp methods make both the area and its content visible and put the listener on the
 * area, so a tap anywhere in it counts.
 */
package com.calsalio.comres.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsalio.comres.R;

/**
 * The title bar of the app's screens: a left navigation icon, a title (text or image) and a right
 * option (text or image). Parts that are not set up stay hidden.
 */
public class CommonTopBar extends RelativeLayout {
    private View mLeftClick;
    private ImageView mLeftImage;
    private TextView mTitle;
    private ImageView mTitleImage;
    private View mRightClick;
    /**
     * Public field, so code outside the class can change the right text without going through the
     * setters.
     */
    public TextView mRightText;
    private ImageView mRightImage;

    public CommonTopBar(Context context) {
        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this, so the findViewById calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.common_topbar, this, true);
        mLeftClick = findViewById(R.id.left_click);
        mLeftImage = findViewById(R.id.iv_common_left);
        mTitle = findViewById(R.id.title);
        mTitleImage = findViewById(R.id.title_img);
        mRightClick = findViewById(R.id.right_click);
        mRightText = findViewById(R.id.right_text);
        mRightImage = findViewById(R.id.right_img_one);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    /**
     * Showing text hides the title image; setTitleImage does the reverse.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(VISIBLE);
        mTitleImage.setVisibility(GONE);
    }

    public void setTitleImage(int resId) {
        mTitleImage.setImageResource(resId);
        mTitleImage.setVisibility(VISIBLE);
        mTitle.setVisibility(GONE);
    }

    /**
     * The listener goes on the click area, not on the icon.
     */
    public void setUpNavigate(int resId, OnClickListener listener) {
        mLeftImage.setImageResource(resId);
        mLeftImage.setVisibility(VISIBLE);
        mLeftClick.setVisibility(VISIBLE);
        mLeftClick.setOnClickListener(listener);
    }

    /** A back arrow that closes the screen. */
    public void setUpNavigateMode() {
        setUpNavigate(R.drawable.arrow_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity itself, for example a wrapper around one, a
                // tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /** A back arrow with the caller's own action. */
    public void setUpNavigateForDeviceListActivity(OnClickListener listener) {
        setUpNavigate(R.drawable.arrow_back, listener);
    }

    /**
     * Replaces only the listener. It does not make the left area visible, so call a setUpNavigate
     * method first if that area is still hidden.
     */
    public void setLeftClick(OnClickListener listener) {
        mLeftClick.setOnClickListener(listener);
    }

    /**
     * The text and image options share one click area and one listener; setting up one hides the
     * other.
     */
    public void setUpTextOption(String text, OnClickListener listener) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
        mRightImage.setVisibility(GONE);
        mRightClick.setVisibility(VISIBLE);
        mRightClick.setOnClickListener(listener);
    }

    public void setUpImgOption(int resId, OnClickListener listener) {
        mRightImage.setImageResource(resId);
        mRightImage.setVisibility(VISIBLE);
        mRightText.setVisibility(GONE);
        mRightClick.setVisibility(VISIBLE);
        mRightClick.setOnClickListener(listener);
    }

    /**
     * Changes only the text; the right click area keeps its visibility and can still receive taps.
     */
    public void setRightTextVisible(boolean visible) {
        mRightText.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The bar's background colour (an ARGB value, not a resource id). */
    public void setBackground(int color) {
        // This overload is picked by parameter type, so passing a Drawable still reaches
        // View.setBackground(Drawable).
        setBackgroundColor(color);
    }
}
