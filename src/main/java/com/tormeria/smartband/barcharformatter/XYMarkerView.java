/*
 * Shows a chart marker for the highlighted entry as a step count, as sleep hours and minutes, or
 * as a fatigue level, chosen by the type given at construction. MPAndroidChart calls
 * refreshContent on each highlight and getOffset to place the view centered above the point.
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

public class XYMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;
    private RelativeLayout marker;
    /**
     * Display mode: 0 for steps, 1 for sleep minutes and 5 for a fatigue score; any other value
     * leaves the text unchanged.
     */
    private final int mType;
    private final Context mCotext;

    /**
     * 构造函数
     *  @param context
     * @param layoutResource 背景资源，0 表示不设置
     * @param type 0 步数 1 睡眠 5 疲劳度
     */
    public XYMarkerView(Context context, int layoutResource, int type) {
        super(context, R.layout.custom_marker_view);

        mCotext = context;
        marker = (RelativeLayout)findViewById(R.id.marker);
        // Zero keeps the layout's own background.
        if (layoutResource != 0){
            marker.setBackgroundResource(layoutResource);
        }
        tvContent = (TextView) findViewById(R.id.tvContent);
        format = new DecimalFormat("###");
        mType = type;

    }

    // 每次MarkerView回调重绘
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        switch (mType){
            case 0:
                tvContent.setText(format.format(e.getY()) + mCotext.getString(R.string.walk));     //步数
                break;
            case 1:
                float y = e.getY();
                // The y value is treated as whole minutes, so 450.7 becomes 450 and is passed to
                // the format string as "7" hours and "30" minutes.
                int sleepTime = (int) y;
                tvContent.setText(String.format(mCotext.getString(R.string.sleep_dialog_time),String.valueOf(sleepTime/60),String.valueOf(sleepTime%60)));
                break;
            case 5:
                int y1 = (int) e.getY();
                String tiredLevelStr;
                // The bands are: below 30 none, 30 to 59 mild, 60 to 79 middle, and 80 or above
                // heavy. A value of 59.9 truncates to 59 and counts as mild.
                if (y1 < 30){
                    tiredLevelStr = mCotext.getString(R.string.no_tired);
                }else if (y1 >= 30 && y1 < 60){
                    tiredLevelStr = mCotext.getString(R.string.mild_tired);
                }else if (y1 >= 60 && y1 <80){
                    tiredLevelStr = mCotext.getString(R.string.middle_tired);
                }else {
                    tiredLevelStr = mCotext.getString(R.string.heavy_tired);
                }
                tvContent.setText(tiredLevelStr);
                break;
        }

        // The base call measures and lays out the view, so it follows the text update.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the view left by half its width and up by its full height, so its bottom center
        // sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
