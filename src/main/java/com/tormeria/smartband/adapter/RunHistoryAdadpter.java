/*
 * Fills run history rows for an AdapterView list from PathRecord entries, building on MBaseAdapter
 * for counting and list changes. Each row shows the record's date split into month, day and time,
 * the distance divided by 1000, an energy figure derived from that distance, and an hh:mm:ss
 * duration. It then applies a number font from the app assets to most text fields.
 */
package com.tormeria.smartband.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.PathRecord;

import java.util.List;

public class RunHistoryAdadpter extends MBaseAdapter<PathRecord> {

    private Context mContext;
    private List<PathRecord> datas;

    public RunHistoryAdadpter(List<PathRecord> datas, Context context) {
        super(datas, context);
        this.mContext = context;
        // getItemView reads this field, not the list in MBaseAdapter; both point to the same list
        // here, but a list later passed to refreshData only reaches the parent's field.
        this.datas = datas;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_run_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The date text is cut by character index: 0 to 6 give the year-month prefix, 8 to 9 the
        // day and 11 to 15 the hours and minutes, so it needs at least 16 characters in that
        // layout.
        viewHolder.tvTimeMonth.setText(datas.get(position).getDate().substring(0, 7));
        viewHolder.tvTimeDay.setText(datas.get(position).getDate().substring(8, 10)+mContext.getResources().getString(R.string.run_dayunit));
        viewHolder.tvTimeHour.setText(datas.get(position).getDate().substring(11, 16));
        String str = String.format("%.2f", Float.parseFloat(datas.get(position).getDistance()) / 1000);
        viewHolder.tvLength.setText(str);
        // For a distance of "5230" the length shows "5.23", and the energy is (int)(5.23 * 60 *
        // 1.036) = 325, followed by a space.
        viewHolder.tvKcal.setText(String.valueOf((int)((Float.parseFloat(datas.get(position).getDistance()) / 1000 )*60*1.036))+" ");
        if (!TextUtils.isEmpty(datas.get(position).getDuration())) {
            try {
                // The duration is read as whole seconds: 3725 gives 3725 / 3600 = 1 hour, 62 % 60
                // = 2 minutes and 125 % 60 = 5 seconds, shown as "01:02:05". Text that does not
                // parse leaves the field with whatever it showed before.
                String format = String.format("%02d:%02d:%02d", Long.parseLong(datas.get(position).getDuration()) / 3600, Long.parseLong(datas.get(position).getDuration())/60 % 60, Long.parseLong(datas.get(position).getDuration())%3600 % 60);
                viewHolder.tvOuttime.setText(format);
            } catch (Exception e) {

            }
        }
        //设置字体库
        Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/number.ttf");
        viewHolder.tvTimeMonth.setTypeface(fontFace);
        viewHolder.tvTimeDay.setTypeface(fontFace);
        viewHolder.tvTimeHour.setTypeface(fontFace);
        viewHolder.tvLength.setTypeface(fontFace);
        viewHolder.tvKcal.setTypeface(fontFace);
        viewHolder.tvTimeMonth.setTypeface(fontFace);
        viewHolder.tvKm.setTypeface(fontFace);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time_month)
        TextView tvTimeMonth;
        @BindView(R.id.tv_time_day)
        TextView tvTimeDay;
        @BindView(R.id.tv_time_hour)
        TextView tvTimeHour;
        @BindView(R.id.iv_ok)
        ImageView ivOk;
        @BindView(R.id.tv_length)
        TextView tvLength;
        @BindView(R.id.tv_km)
        TextView tvKm;
        @BindView(R.id.tv_outtime)
        TextView tvOuttime;
        @BindView(R.id.tv_kcal)
        TextView tvKcal;
        @BindView(R.id.tv_k)
        TextView tvK;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
