/*
 * A title bar laid out as a RelativeLayout, with a back button, a centred bold white title and a
 * right image. The right image's drawable comes from the first attribute of the CommonTitleLayout2
 * styleable. The constructors read that attribute before building the children, because the right
 * image needs it. The back button closes the host Activity unless a caller replaces its listener.
 * Callers can also replace the right image's listener and add more right-end icons.
 */
package com.tormeria.smartband.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.utils.DisplayUtils;

public class CommonTitleLayout2 extends RelativeLayout {

    private TextView title_tv;

    /**
     * Drawable read from XML attributes. It is 0 when the attribute is missing.
     */
    private int resourceId;
    private ImageView right_imag;
    private RelativeLayout relativeLayout;

    public CommonTitleLayout2(Context context) {
        super(context);

        // With null attrs, obtainStyledAttributes supplies defaults, so resourceId stays 0.
        initStyle(null, 0);
        initView();
    }

    public CommonTitleLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(attrs, 0);
        initView();
    }

    public CommonTitleLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(attrs, defStyleAttr);
        initView();
    }

    private void initStyle(AttributeSet attr, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(
                attr, R.styleable.CommonTitleLayout2, defStyleAttr, 0);
        // Index 0 is the first attribute declared in the styleable.
        resourceId = a.getResourceId(0, 0);

        // The TypedArray must be recycled before it is dropped. It is read only once, above.
        a.recycle();
        int px = DisplayUtils.dip2px(getContext(), 5);
        int py = DisplayUtils.dip2px(getContext(), 9);
        setPadding(px, py, px, py);
    }

    /**
     * Must run after initStyle, since createRightImage reads resourceId. Children are added left,
     * title, right, so later ones draw on top.
     */
    private void initView() {
        addView(createBackIV());
        addView(createTitleTV());
        addView(createRightImage());
    }

    private View createTitleTV() {
        title_tv = new TextView(getContext());
        title_tv.setTextSize(DisplayUtils.dp2sp(getContext(), 18));
        title_tv.getPaint().setFakeBoldText(true);
        title_tv.setTextColor(0xffffffff);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        title_tv.setLayoutParams(layoutParams);
        return title_tv;
    }

    private View createRightImage() {
        right_imag = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // END alignment mirrors the position in right-to-left layouts. The 30 margin is in raw
        // pixels, not dp.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.rightMargin = 30;
        right_imag.setLayoutParams(layoutParams);
        right_imag.setImageResource(resourceId);
        return right_imag;
    }


    /**
     * The arrow sits inside a wrapper with 30 px and 20 px padding, so the tap target is wider
     * than the 20 dp icon.
     */
    private View createBackIV() {
        relativeLayout = new RelativeLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setPadding(30, 20, 30, 20);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.arrow_back);
        LayoutParams layoutParams1 = new LayoutParams(DisplayUtils.dip2px(getContext(), 20),
                DisplayUtils.dip2px(getContext(), 20));
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView.setLayoutParams(layoutParams1);
        relativeLayout.addView(imageView);
        // The context must be an Activity, or the cast throws when the button is tapped.
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
        return relativeLayout;
    }


    /**
     * Null or empty text keeps the current title.
     */
    public void setTitle(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        title_tv.setText(str);
    }

    /**
     * Adds another ImageView, separate from right_imag. Calls with the same margin overlap at the
     * end edge.
     */
    public void addRrightImage(int src, int width
            , int height, int right, OnClickListener onClickListener) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(src);
        LayoutParams layoutParams = new LayoutParams(DisplayUtils.
                dip2px(getContext(), width), DisplayUtils.dip2px(getContext(), height));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), right);
        layoutParams.addRule(ALIGN_PARENT_END, TRUE);
        image.setLayoutParams(layoutParams);
        image.setOnClickListener(onClickListener);
        addView(image);
    }

    /**
     * Replaces any earlier listener on the XML-defined right image.
     */
    public void setRightImgOnclickListener(OnClickListener onclick) {
        right_imag.setOnClickListener(onclick);
    }

    /**
     * Replaces the default finish-on-tap behaviour, since a view holds only one click listener.
     */
    public void setLeftImgOnclickListener(OnClickListener onclick) {
        relativeLayout.setOnClickListener(onclick);
    }
}
