/*
 * Turns a list of strings into rows for a wheel picker, inflating a new row only when no view is
 * handed in for reuse.
 */
package com.tormeria.smartband.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormeria.smartband.R;

import java.util.List;

/**
 * Supplies the rows of a WheelView: one widget_wheelview_item per string of the list.
 */
public class WheelViewAdapter {

    private Context mContext;
    /**
     * Stored without copying, so later changes to the caller's list show on the next getItem.
     */
    private List<String> mList;

    public WheelViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public int getItemsCount() {
        return mList.size();
    }

    /** The row for index, reusing convertView when it is given. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_wheelview_item, parent, false);
        }
        // The index must lie in 0 to getItemsCount() - 1, or the list access throws.
        TextView value = convertView.findViewById(R.id.tempValue);
        value.setText(mList.get(index));
        return convertView;
    }
}
