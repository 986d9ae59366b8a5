package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsalio.comres.view.layout.ItemLinearLayout;
import com.tormeria.smartband.R;

/**
 * A view binding class for the layout/fragment_help_solve.xml file.
 *
 * 绑定 fragment_help_solve.xml  布局文件的视图绑定类。
 */
public final class FragmentHelpSolveBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   *
   * 布局文件的根视图。
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLinearLayout helpSolveBleDisconnected;

  @NonNull
  public final ItemLinearLayout helpSolveConnectFailure;

  @NonNull
  public final ItemLinearLayout helpSolveHowCharged;

  @NonNull
  public final ItemLinearLayout helpSolveHowUpdated;

  @NonNull
  public final ItemLinearLayout helpSolveNoData;

  private FragmentHelpSolveBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLinearLayout helpSolveBleDisconnected,
      @NonNull ItemLinearLayout helpSolveConnectFailure,
      @NonNull ItemLinearLayout helpSolveHowCharged,
      @NonNull ItemLinearLayout helpSolveHowUpdated, @NonNull ItemLinearLayout helpSolveNoData) {
    this.rootView = rootView;
    this.helpSolveBleDisconnected = helpSolveBleDisconnected;
    this.helpSolveConnectFailure = helpSolveConnectFailure;
    this.helpSolveHowCharged = helpSolveHowCharged;
    this.helpSolveHowUpdated = helpSolveHowUpdated;
    this.helpSolveNoData = helpSolveNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of FragmentHelpSolveBinding from fragment_help_solve.xml
   *
   * 从 fragment_help_solve.xml  中填充 FragmentHelpSolveBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   *
   */
  @NonNull
  public static FragmentHelpSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of FragmentHelpSolveBinding from fragment_help_solve.xml
   *
   * 从 fragment_help_solve.xml  中填充 FragmentHelpSolveBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   * @param parent The parent view that this binding should be attached to.
   *               此绑定应附加到的父视图。
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   *                       充气层次结构是否应该附加到父视图中。
   *
   */
  @NonNull
  public static FragmentHelpSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so params come from parent; adding the view is a separate step.
    View root = inflater.inflate(R.layout.fragment_help_solve, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of FragmentHelpSolveBinding.
   *
   * 将提供的 View 绑定到 FragmentHelpSolveBinding 的新实例。
   * @param rootView The root view to bind to.
   *                 要绑定到的根视图。
   *
   */
  @NonNull
  public static FragmentHelpSolveBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID for the error message if that view is missing.
    int id;
    // Any view that cannot be found breaks out of this block; the five item rows are checked in
    // order, and the first absent one aborts binding.
    missingId:
    {
      id = R.id.help_solve_ble_disconnected;
      ItemLinearLayout helpSolveBleDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (helpSolveBleDisconnected == null) {
        break missingId;
      }

      id = R.id.help_solve_connect_failure;
      ItemLinearLayout helpSolveConnectFailure = ViewBindings.findChildViewById(rootView, id);
      if (helpSolveConnectFailure == null) {
        break missingId;
      }

      id = R.id.help_solve_how_charged;
      ItemLinearLayout helpSolveHowCharged = ViewBindings.findChildViewById(rootView, id);
      if (helpSolveHowCharged == null) {
        break missingId;
      }

      id = R.id.help_solve_how_updated;
      ItemLinearLayout helpSolveHowUpdated = ViewBindings.findChildViewById(rootView, id);
      if (helpSolveHowUpdated == null) {
        break missingId;
      }

      id = R.id.help_solve_no_data;
      ItemLinearLayout helpSolveNoData = ViewBindings.findChildViewById(rootView, id);
      if (helpSolveNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws before the binding is created.
      return new FragmentHelpSolveBinding((LinearLayout) rootView, helpSolveBleDisconnected,
          helpSolveConnectFailure, helpSolveHowCharged, helpSolveHowUpdated, helpSolveNoData);
    }
    // id still holds the ID that failed, because the assignment happens before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
