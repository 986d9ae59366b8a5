/*
 * Binds the fragment_tiwen_dialog layout, a LinearLayout root with three TextViews and a
 * WheelPicker. Callers either inflate it or pass an existing tree to bind. bind checks the four
 * IDs in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormeria.smartband.R;

public final class FragmentTiwenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tiwenUnit;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private FragmentTiwenDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull TextView tiwenUnit, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.tiwenUnit = tiwenUnit;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiwenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiwenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tiwen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiwenDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id still set to the failing lookup. For
    // example, a tree without ok leaves id at R.id.ok, and tiwenUnit and wheelPicker are never
    // looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tiwen_unit;
      TextView tiwenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tiwenUnit == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      return new FragmentTiwenDialogBinding((LinearLayout) rootView, cancel, ok, tiwenUnit,
          wheelPicker);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
