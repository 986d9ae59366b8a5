/*
 * Generic list adapter that holds a list and an inflater and hands row creation to subclasses
 * through getItemView. The add, delete and clear helpers change the list object passed in, so the
 * caller sees those changes. Each of them calls notifyDataSetChanged so the list redraws.
 */
package com.tormeria.smartband.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MBaseAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;
    private List<T> datas;
    private int index;

    public MBaseAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public MBaseAdapter(List<T> datas, Context context, int index) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        this.index = index;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }


    /**
     * 获取View 对象的方法
     */
    public abstract View getItemView(final int position, View convertView, ViewGroup parent);

    public void addAll(List<T> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void refreshData(List<T> data) {
        // Unlike addAll, this replaces the reference rather than changing the old list, which the
        // caller still holds unchanged.
        this.datas = data;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

}
