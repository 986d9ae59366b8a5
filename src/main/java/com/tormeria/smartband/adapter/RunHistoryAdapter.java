/*
 * Feeds a RecyclerView with run history rows built from PathRecord entries and marks the first
 * record of each year-month group as a head item. The constructor runs initList, which records the
 * head positions and the item count once. getItemViewType reports heads as TYPE_HEAD, and
 * onCreateViewHolder passes that type to RunViewHolder so the month label is made visible.
 * onBindViewHolder fills the row through upView. A click listener set through setListener is
 * attached to a row when it is bound and receives that row's record.
 */
package com.tormeria.smartband.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.PathRecord;

import java.util.ArrayList;
import java.util.List;

public class RunHistoryAdapter extends RecyclerView.Adapter {
    private static final String TAG = "RunHistoryAdapter";
    private List<PathRecord> pathRecordList;
    /**
     * Set once in initList from the list size, so getItemCount keeps that count even if the list
     * changes afterwards.
     */
    private int size;
    private int TYPE_HEAD = 1;
    private List<Integer> headlist;
    private String old_date;

    public RunHistoryAdapter(List<PathRecord> pathRecordList) {
        this.pathRecordList = pathRecordList;
        initList();
    }

    public interface OnItemClickListener {
        void OnClick(PathRecord mPathRecord);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void initList() {
        Log.w(TAG, "initList: ");
        headlist = new ArrayList<>();
        size = pathRecordList.size();
        // For records whose prefixes run A, A, B, B, C, the loop adds positions 0, 2 and 4, so a
        // non-empty list always opens with a head.
        old_date = "";
        // Walks from the first record to the last, adding a head entry whenever the yyyy-MM
        // prefix differs from the one seen just before.
        for (int i = 0; i < size; i++) {
            String date = pathRecordList.get(i).getDate().substring(0, 7);
            if (!old_date.equals(date)) {
                // The value stored is the adapter position i, which getItemViewType compares
                // with the position being laid out.
                headlist.add(i);
            }
            old_date = date;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //设置头部项布局类型
        if (headlist.contains(position)) {
            return TYPE_HEAD;
        } else {
            // Non-head positions fall back to the default type 0 from RecyclerView.Adapter, which
            // differs from TYPE_HEAD = 1.
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_run_history, null);
        return new RunViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RunViewHolder runViewHolder = (RunViewHolder) holder;
        // Rows are fetched directly by position, with no offset for heads, because a head is an
        // ordinary record row whose month label is shown, not an extra item.
        runViewHolder.upView(pathRecordList.get(position));

    }

    @Override
    public int getItemCount() {
        return size;
    }

    class RunViewHolder extends RecyclerView.ViewHolder {
        private TextView time_month;
        private TextView time_day;
        private TextView time_hour;
        private TextView out_time;
        private TextView length;
        private TextView kcal;
        private TextView tv_km;
        private Context context;
        private SpannableString msp;

        public RunViewHolder(View itemView, int viewType) {
            super(itemView);
            time_month = itemView.findViewById(R.id.tv_time_month);
            // Only head rows make the month label visible here; other rows keep whatever
            // visibility the layout gives it.
            if (viewType == TYPE_HEAD) {
                time_month.setVisibility(View.VISIBLE);
            }
            time_day = itemView.findViewById(R.id.tv_time_day);
            time_hour = itemView.findViewById(R.id.tv_time_hour);
            out_time = itemView.findViewById(R.id.tv_outtime);
            length = itemView.findViewById(R.id.tv_length);
            kcal = itemView.findViewById(R.id.tv_kcal);
            tv_km = itemView.findViewById(R.id.tv_km);

            context = itemView.getContext();
            //设置字体库
            final Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/number.ttf");
            time_day.setTypeface(fontFace);
            time_hour.setTypeface(fontFace);
            out_time.setTypeface(fontFace);
            length.setTypeface(fontFace);
            kcal.setTypeface(fontFace);
            time_month.setTypeface(fontFace);
            tv_km.setTypeface(fontFace);


        }

        public void upView(final PathRecord mPathRecord) {
            if (time_month != null)
                time_month.setText(mPathRecord.getDate().substring(0, 7));
            // Uses the same fixed character positions as initList: the day comes from indices 8 to
            // 9 plus a unit string, and the time from 11 to 15.
            time_day.setText(mPathRecord.getDate().substring(8, 10) + context.getResources().getString(R.string.run_dayunit));
            time_hour.setText(mPathRecord.getDate().substring(11, 16));
            String distance_km = String.format("%.2f", Float.parseFloat(mPathRecord.getDistance()) / 1000);
            length.setText(distance_km);
            kcal.setText(String.valueOf((int) ((Float.parseFloat(mPathRecord.getDistance()) / 1000) * 60 * 1.036)) + " ");
            if (!TextUtils.isEmpty(mPathRecord.getDuration())) {
                try {
                    // A duration of 3725 seconds is shown as "01:02:05"; a value that is not a
                    // number is ignored, and the field keeps whatever text it had.
                    String format = String.format("%02d:%02d:%02d", Long.parseLong(mPathRecord.getDuration()) / 3600, Long.parseLong(mPathRecord.getDuration()) / 60 % 60, Long
                            .parseLong(mPathRecord.getDuration()) % 3600 % 60);
                    out_time.setText(format);
                } catch (Exception e) {

                }
            }
            // The listener is attached only if it was set before this bind. A new one is created
            // each time, so it reports the record now shown in the recycled row.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClick(mPathRecord);

                    }
                });
            }


        }
    }
}
