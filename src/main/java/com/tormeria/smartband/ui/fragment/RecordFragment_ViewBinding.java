/*
 * Wires the views of a RecordFragment layout into the fragment's fields and sends clicks on the
 * map display, complete and continue views to the fragment's onClick, and unbind undoes all of it.
 * The constructor must run before unbind, and unbind can run only once: a second call finds target
 * null and throws. The three view fields keep the clickable views so that unbind can take their
 * listeners off after it clears the fragment's fields.
 */
package com.tormeria.smartband.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.SemicircleView;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  /**
   * Holds the tv_map_display view set in the constructor, so that unbind can remove its listener.
   */
  private View view2131363528;

  /**
   * Holds the tv_continue view, which is kept for the same reason.
   */
  private View view2131363566;

  /**
   * Holds the tv_complete view, which is kept for the same reason.
   */
  private View view2131363567;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches under source and casts the result. A missing id or a wrong type throws
    // at once with the quoted field name in the message, so the layout and the fragment's fields
    // must match.
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.rl_pause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rl_pause'", RelativeLayout.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    target.scv_pause_btn_pregress = Utils.findRequiredViewAsType(source, R.id.scv_pause_btn_pregress, "field 'scv_pause_btn_pregress'", SemicircleView.class);
    // A clickable view is looked up once as a plain View, and that same object then gets the typed
    // field, the view field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_map_display, "field 'tv_map_display' and method 'onClick'");
    target.tv_map_display = Utils.castView(view, R.id.tv_map_display, "field 'tv_map_display'", TextView.class);
    view2131363528 = view;
    // The debouncing listener drops a click that comes right after another, and all three
    // clickable views forward to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view2131363567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onClick'");
    target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    view2131363566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_record_gps = Utils.findRequiredViewAsType(source, R.id.tv_record_gps, "field 'tv_record_gps'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_point = null;
    target.tv_distance = null;
    target.tv_time = null;
    target.tv_speed = null;
    target.rl_pause = null;
    target.tv_pause = null;
    target.scv_pause_btn_pregress = null;
    target.tv_map_display = null;
    target.tv_complete = null;
    target.tv_continue = null;
    target.tv_unit = null;
    target.tv_record_gps = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and each of
    // those listeners captures target.
    view2131363528.setOnClickListener(null);
    view2131363528 = null;
    view2131363567.setOnClickListener(null);
    view2131363567 = null;
    view2131363566.setOnClickListener(null);
    view2131363566 = null;
  }
}
