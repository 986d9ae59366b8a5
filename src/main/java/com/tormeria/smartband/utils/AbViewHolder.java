/*
 * Caches child-view lookups in a SparseArray kept as the parent view's tag, so findViewById runs
 * once per id and parent. The parent's tag must hold nothing else, or the cast fails with
 * ClassCastException.
 */
package com.tormeria.smartband.utils;

import android.util.SparseArray;
import android.view.View;

public class AbViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        View childView;
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
