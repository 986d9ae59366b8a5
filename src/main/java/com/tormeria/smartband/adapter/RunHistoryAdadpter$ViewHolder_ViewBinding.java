/*
 * Wires the fields of RunHistoryAdadpter.ViewHolder to the views in a row layout and later clears
 * them again. The constructor fills each field by id and type, and unbind sets them back to null.
 * ButterKnife.bind in ViewHolder's constructor is what creates this binding.
 */
package com.tormeria.smartband.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class RunHistoryAdadpter$ViewHolder_ViewBinding implements Unbinder {
  private RunHistoryAdadpter.ViewHolder target;

  public RunHistoryAdadpter$ViewHolder_ViewBinding(RunHistoryAdadpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the constructor
    // throw with the field named in the message.
    target.tvTimeMonth = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tvTimeMonth'", TextView.class);
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvOuttime = Utils.findRequiredViewAsType(source, R.id.tv_outtime, "field 'tvOuttime'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", TextView.class);
    target.tvK = Utils.findRequiredViewAsType(source, R.id.tv_k, "field 'tvK'", TextView.class);
  }

  @Override
  public void unbind() {
    RunHistoryAdadpter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeMonth = null;
    target.tvTimeDay = null;
    target.tvTimeHour = null;
    target.ivOk = null;
    target.tvLength = null;
    target.tvKm = null;
    target.tvOuttime = null;
    target.tvKcal = null;
    target.tvK = null;
  }
}
