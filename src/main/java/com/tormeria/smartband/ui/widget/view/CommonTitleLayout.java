/*
 * A title bar laid out as a RelativeLayout. It has a back arrow on the left that closes the host
 * Activity, and a centred bold white title. Padding and image sizes are given in dp and converted
 * with ScreenUtils. Callers can set the title, change the arrow image and colour, and add
 * right-aligned icons, each with its own click listener.
 */
package com.tormeria.smartband.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.utils.ScreenUtils;

public class CommonTitleLayout extends RelativeLayout {

    private ImageView imageView;

    private TextView title_tv;

    public CommonTitleLayout(Context context) {
        super(context);

        initStyle();
        initView();
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
        initView();
    }

    private void initStyle() {
        // 16 dp horizontal and 9 dp vertical padding, applied before any child views are added.
        int px = ScreenUtils.dip2px(getContext(), 16);
        int py = ScreenUtils.dip2px(getContext(), 9);
        setPadding(px, py, px, py);
    }

    private void initView() {
        // The title is added after the arrow, so it draws on top if they overlap.
        addView(createBackIV());
        addView(createTitleTV());
    }

    private View createTitleTV() {
        title_tv = new TextView(getContext());
        // The dp value is converted first, then given to setTextSize, which reads it as sp.
        title_tv.setTextSize(ScreenUtils.dp2sp(getContext(), 18));
        title_tv.getPaint().setFakeBoldText(true);
        title_tv.setTextColor(0xffffffff);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        title_tv.setLayoutParams(layoutParams);
        return title_tv;
    }


    private View createBackIV() {
        imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.arrow_back);
        // The context must be an Activity, or the cast throws when the arrow is tapped.
        imageView.setOnClickListener(view -> ((Activity) getContext()).finish());
        LayoutParams layoutParams = new LayoutParams(ScreenUtils.dip2px(getContext(), 20), ScreenUtils.dip2px(getContext(), 20));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }


    /**
     * Null or empty text leaves the previous title in place.
     */
    public void setTitle(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        title_tv.setText(str);
    }

    /**
     * Each call adds a new ImageView sized and spaced in dp and aligned to the right. Calls with
     * the same right margin stack icons on top of one another.
     */
    public void addRrightImage(int src, int width
            , int height, int right, OnClickListener onClickListener) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(src);
        LayoutParams layoutParams = new LayoutParams(ScreenUtils.
                dip2px(getContext(), width), ScreenUtils.dip2px(getContext(), height));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.rightMargin =ScreenUtils.dip2px(getContext(),right);
        layoutParams.addRule(ALIGN_PARENT_RIGHT,TRUE);
        image.setLayoutParams(layoutParams);
        image.setOnClickListener(onClickListener);
        addView(image);
    }

    /**
     * Only the image changes. A tap still finishes the Activity.
     */
    public void setBack(int res){
        imageView.setImageResource(res);
    }

    public void setTitleColor(int color){
        title_tv.setTextColor(color);

    }
}
