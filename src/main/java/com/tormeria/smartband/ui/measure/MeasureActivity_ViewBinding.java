/*
 * Connects MeasureActivity's layout to its annotated fields and click handler. The constructor
 * looks up views by id under a source view, stores eight of them in the activity's fields and
 * gives six a debouncing listener that forwards to onClick. unbind nulls those fields and detaches
 * the listeners, and it may run only once.
 */
package com.tormeria.smartband.ui.measure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.OneKeyView;

public class MeasureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second call be detected.
   */
  private MeasureActivity target;

  /**
   * Click-target views, kept only so unbind can detach their listeners; the back arrow and the
   * cards have no field in the activity.
   */
  private View viewOneKeyMeasure;
  private View viewBack;
  private View viewHeartRate;
  private View viewBloodPressure;
  private View viewBloodOxygen;
  private View viewTired;

  public MeasureActivity_ViewBinding(MeasureActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureActivity_ViewBinding(final MeasureActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the layout lacks the id, instead of leaving
    // the field null.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
    // A single lookup serves both the tv_one_key_measure field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_one_key_measure, "field 'tv_one_key_measure' and method 'onClick'");
    target.tv_one_key_measure = Utils.castView(view, R.id.tv_one_key_measure, "field 'tv_one_key_measure'", TextView.class);
    viewOneKeyMeasure = view;
    // The debouncing listener ignores a click that follows another too quickly, which guards
    // onClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.one_key_view = Utils.findRequiredViewAsType(source, R.id.one_key_view, "field 'one_key_view'", OneKeyView.class);
    target.tv_measure_time = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tv_measure_time'", TextView.class);
    target.tv_heart_rate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tv_heart_rate'", TextView.class);
    target.tv_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tv_blood_pressure'", TextView.class);
    target.tv_blood_oxygen = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen, "field 'tv_blood_oxygen'", TextView.class);
    target.tv_tired = Utils.findRequiredViewAsType(source, R.id.tv_tired, "field 'tv_tired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_rate, "method 'onClick'");
    viewHeartRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blood_pressure, "method 'onClick'");
    viewBloodPressure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blood_oxygen, "method 'onClick'");
    viewBloodOxygen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tired, "method 'onClick'");
    viewTired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeasureActivity target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, onPostExecute in MeasureActivity finds tv_heart_rate null and skips its UI
    // update.
    target.mCommonTopBar = null;
    target.tv_one_key_measure = null;
    target.one_key_view = null;
    target.tv_measure_time = null;
    target.tv_heart_rate = null;
    target.tv_blood_pressure = null;
    target.tv_blood_oxygen = null;
    target.tv_tired = null;

    // Detaching the listeners breaks the path from each view back to the activity through the
    // anonymous listener classes.
    viewOneKeyMeasure.setOnClickListener(null);
    viewOneKeyMeasure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHeartRate.setOnClickListener(null);
    viewHeartRate = null;
    viewBloodPressure.setOnClickListener(null);
    viewBloodPressure = null;
    viewBloodOxygen.setOnClickListener(null);
    viewBloodOxygen = null;
    viewTired.setOnClickListener(null);
    viewTired = null;
  }
}
