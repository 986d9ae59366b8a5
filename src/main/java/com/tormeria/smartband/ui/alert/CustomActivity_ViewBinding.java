/*
 * Connects CustomActivity's view fields and click handler to the views under a given root,
 * following the Butterknife binding contract. The constructor looks up each required view by id,
 * stores it in the activity's field, and attaches a debouncing listener that forwards the click to
 * the activity's onClick, keeping its own reference to each clicked view. unbind reverses this by
 * clearing the activity's fields and removing every listener, and may be called only once.
 */
package com.tormeria.smartband.ui.alert;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;

public class CustomActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CustomActivity target;

  /**
   * Own references to the clickable views, kept so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View backClickView;
  private View mondayClickView;
  private View sundayClickView;
  private View tuesdayClickView;
  private View thursdayClickView;
  private View wednesdayClickView;
  private View fridayClickView;
  private View saturdayClickView;

  public CustomActivity_ViewBinding(CustomActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomActivity_ViewBinding(final CustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent under source, so
    // a layout missing any of these views fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks the found view against the field's type before the assignment.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a click arriving before the previous one's frame has passed,
    // so a fast double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seven day rows follow the same pattern, all routed to the one onClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.ir_sunday, "field 'ir_sunday' and method 'onClick'");
    target.ir_sunday = Utils.castView(view, R.id.ir_sunday, "field 'ir_sunday'", ItemRelativeLayout.class);
    sundayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_monday, "field 'ir_monday' and method 'onClick'");
    target.ir_monday = Utils.castView(view, R.id.ir_monday, "field 'ir_monday'", ItemRelativeLayout.class);
    mondayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_tuesday, "field 'ir_tuesday' and method 'onClick'");
    target.ir_tuesday = Utils.castView(view, R.id.ir_tuesday, "field 'ir_tuesday'", ItemRelativeLayout.class);
    tuesdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_wednesday, "field 'ir_wednesday' and method 'onClick'");
    target.ir_wednesday = Utils.castView(view, R.id.ir_wednesday, "field 'ir_wednesday'", ItemRelativeLayout.class);
    wednesdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_thursday, "field 'ir_thursday' and method 'onClick'");
    target.ir_thursday = Utils.castView(view, R.id.ir_thursday, "field 'ir_thursday'", ItemRelativeLayout.class);
    thursdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_friday, "field 'ir_friday' and method 'onClick'");
    target.ir_friday = Utils.castView(view, R.id.ir_friday, "field 'ir_friday'", ItemRelativeLayout.class);
    fridayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_saturday, "field 'ir_saturday' and method 'onClick'");
    target.ir_saturday = Utils.castView(view, R.id.ir_saturday, "field 'ir_saturday'", ItemRelativeLayout.class);
    saturdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomActivity target = this.target;
    // Guards against unbinding twice; the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's bound fields so they no longer hold the views.
    target.iv_back = null;
    target.ir_sunday = null;
    target.ir_monday = null;
    target.ir_tuesday = null;
    target.ir_wednesday = null;
    target.ir_thursday = null;
    target.ir_friday = null;
    target.ir_saturday = null;

    // Removing each listener drops the anonymous listener objects that hold a reference back to
    // the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sundayClickView.setOnClickListener(null);
    sundayClickView = null;
    mondayClickView.setOnClickListener(null);
    mondayClickView = null;
    tuesdayClickView.setOnClickListener(null);
    tuesdayClickView = null;
    wednesdayClickView.setOnClickListener(null);
    wednesdayClickView = null;
    thursdayClickView.setOnClickListener(null);
    thursdayClickView = null;
    fridayClickView.setOnClickListener(null);
    fridayClickView = null;
    saturdayClickView.setOnClickListener(null);
    saturdayClickView = null;
  }
}
