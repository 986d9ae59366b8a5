/*
 * Shows a chart marker with the highlighted entry's value, a unit and a time label. The
 * constructor inflates a fixed layout, optionally replaces its background, and stores a content
 * type that picks the unit and a period type that picks how the x value is read. MPAndroidChart
 * calls refreshContent on each highlight, then uses getOffset to place the view centered above the
 * point.
 */
package com.tormeria.smartband.barcharformatter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.tormeria.smartband.R;

import java.text.DecimalFormat;

public class BloodOxygenXYMarkerView extends MarkerView {

    /**
     * Period of the x axis: 0 reads x as an hour, 1 as a weekday index from 1 to 7, and 2 as a day
     * of the month.
     */
    private int type;//0-day 1-week 2-month
    private TextView tvContent;
    private DecimalFormat format;
    private RelativeLayout marker;
    /**
     * 类型
     * 0 表示步骤
     * 2 表示脉搏
     * 3 表示血氧
     * 4 表示血压
     */
    private int mContentType;
    private TextView tv_time;
    private Context mContext;

    /**
     * 构造函数
     *
     * @param context
     * @param layoutResource 背景资源，0 表示不设置
     */
    public BloodOxygenXYMarkerView (Context context, int layoutResource, int type, int mContentType) {
        super(context, R.layout.blood_custom_marker_view);

        marker = findViewById(R.id.marker);
        // Zero keeps the background defined in the inflated layout.
        if (layoutResource != 0) {
            marker.setBackgroundResource(layoutResource);
        }

        tvContent = findViewById(R.id.tvContent);
        tv_time = findViewById(R.id.tv_time);
        this.type = type;
        this.mContentType = mContentType;
        // The pattern "###" prints no decimals, so a value of 97.6 shows as "98".
        format = new DecimalFormat("###");
        mContext = context;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A content type other than 0, 2, 3 or 4 leaves the previous text in place.
        switch (mContentType) {
            case 0://步骤
                tvContent.setText(format.format(e.getY()) + mContext.getString(R.string.step_walking_unit));
                break;
            case 2://脉搏
                tvContent.setText(format.format(e.getY()) + mContext.getString(R.string.heart_rate_unit));
                break;
            case 3://血氧
                tvContent.setText(format.format(e.getY()) + "% spO2");
                break;
            case 4://血压
                tvContent.setText(format.format(e.getY()) + "mmhg");
                break;
        }
        switch (type) {
            case 0:
                // The x value is truncated to an hour and zero-padded, so 7.0 shows as "07:00".
                tv_time.setText(String.format("%1$,02d:00", (int) e.getX()));
                break;
            case 1:
                // With the week period, an x of 1 shows Sunday and an x of 7 shows Saturday.
                tv_time.setText(getDayForWeek((int) e.getX()));
                break;
            case 2:
                tv_time.setText((int) e.getX() + mContext.getResources().getString(R.string.run_dayunit));
                break;
        }
        // The base call measures and lays out the view, so it must come after the text is set for
        // the new size to be used.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // A view 120 wide and 60 high gets the offset (-60, -60), which centers it horizontally
        // over the point with its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * Maps 1 to Sunday through 7 to Saturday; any other index returns an empty string.
     */
    private String getDayForWeek(int idx) {
        String day = "";
        switch (idx) {
            case 1:
                day = mContext.getString(R.string.sunday);
                break;
            case 2:
                day = mContext.getString(R.string.monday);
                break;
            case 3:
                day = mContext.getString(R.string.tuesday);
                break;
            case 4:
                day = mContext.getString(R.string.wednesday);
                break;
            case 5:
                day = mContext.getString(R.string.thursday);
                break;
            case 6:
                day = mContext.getString(R.string.friday);
                break;
            case 7:
                day = mContext.getString(R.string.saturday);
                break;
        }
        return day;
    }

}
