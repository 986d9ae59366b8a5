/*
 * Shows a list of alarm entries, each row with a zero-padded HH:MM time, a mode text and an on/off
 * switch image. getView reuses row views through an AlertViewHolder kept in the view tag. It also
 * gives the switch a click handler that flips the entry's status, redraws the image, saves the
 * entry and passes it to the CommandManager given at construction. setAlertModels swaps the
 * backing list and redraws the rows.
 */
package com.tormeria.smartband.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.model.AlertModel;

import java.util.List;

public class AlertAdapter extends BaseAdapter {
    private Context context;
    private List<AlertModel> alertModels;
    private View.OnClickListener listener;

    public AlertAdapter(Context context, List<AlertModel> alertModels, CommandManager mManager) {
        this.context = context;
        this.alertModels = alertModels;
        this.mManager = mManager;
    }

    private CommandManager mManager;

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return alertModels == null ? 0 : alertModels.size();
    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final AlertViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alert, parent, false);
            holder = new AlertViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.mode = (TextView) convertView.findViewById(R.id.mode);
            holder.status = (ImageView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (AlertViewHolder) convertView.getTag();
        }
        // Values under 10 get a leading "0": hour 7 and minute 5 become "07:05", while 14 and 30
        // stay "14:30".
        int hour = alertModels.get(position).getHour();
        int min = alertModels.get(position).getMinute();
        holder.time.setText((hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min));
        holder.mode.setText(alertModels.get(position).getMode());
        boolean status = alertModels.get(position).isStatus();
        setImgeStatus(status, holder.status);
        // A new listener is built on every bind because a recycled row keeps the same holder; the
        // fresh listener captures the current position, so a tap toggles the entry shown now, not
        // the one the row first displayed.
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = !alertModels.get(position).isStatus();
                alertModels.get(position).setStatus(b);
                setImgeStatus(b, holder.status);
                // The status is set on the model before saving and sending, so both the stored
                // entry and the command see the toggled value.
                alertModels.get(position).save();
                mManager.setAlertClock(alertModels.get(position));
            }
        };
        holder.status.setOnClickListener(listener);
        return convertView;

    }

    private void setImgeStatus(boolean status2, ImageView status) {
        if (status2) {
            status.setImageResource(R.drawable.noti_switch_on);
        } else {
            status.setImageResource(R.drawable.noti_switch_off);
        }
    }

    public void setAlertModels(List<AlertModel> alertModels) {
        this.alertModels = alertModels;
        notifyDataSetChanged();
    }

    class AlertViewHolder {
        TextView time;
        TextView mode;
        ImageView status;
    }
}
