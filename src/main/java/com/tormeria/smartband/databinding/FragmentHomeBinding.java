package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.widget.view.home.HomeBloodOxygenView;
import com.tormeria.smartband.ui.widget.view.home.HomeBloodPressureView;
import com.tormeria.smartband.ui.widget.view.home.HomeHeartRateView;
import com.tormeria.smartband.ui.widget.view.home.HomeSleepView;
import com.tormeria.smartband.ui.widget.view.home.HomeStepCountView;
import com.tormeria.smartband.ui.widget.view.home.HomeTiredView;
import com.tormeria.smartband.ui.widget.view.home.HomeTiwenView;

/**
 * A view binding class for the layout/fragment_home.xml file.
 *
 * 绑定 fragment_home.xml  布局文件的视图绑定类。
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   *
   * 布局文件的根视图。
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBloodOxygenView homeBloodOxygenView;

  @NonNull
  public final HomeBloodPressureView homeBloodPressureView;

  @NonNull
  public final HomeHeartRateView homeHeartRateView;

  @NonNull
  public final HomeSleepView homeSleepView;

  @NonNull
  public final HomeStepCountView homeStepCountView;

  @NonNull
  public final HomeTiredView homeTiredView;

  /**
   * A reference to the [LinearLayout] with `R.id.ll_container` in the layout file.
   *
   * 对布局文件中 LinearLayout 带有的 R.id.ll_container  的引用。
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final HomeTiwenView tiwenLianxuView;

  @NonNull
  public final HomeTiwenView tiwenView;

  /**
   * Private; bind has already checked every view for null before calling this.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBloodOxygenView homeBloodOxygenView,
      @NonNull HomeBloodPressureView homeBloodPressureView,
      @NonNull HomeHeartRateView homeHeartRateView, @NonNull HomeSleepView homeSleepView,
      @NonNull HomeStepCountView homeStepCountView, @NonNull HomeTiredView homeTiredView,
      @NonNull LinearLayout llContainer, @NonNull SwipeRefreshLayout swipe,
      @NonNull HomeTiwenView tiwenLianxuView, @NonNull HomeTiwenView tiwenView) {
    this.rootView = rootView;
    this.homeBloodOxygenView = homeBloodOxygenView;
    this.homeBloodPressureView = homeBloodPressureView;
    this.homeHeartRateView = homeHeartRateView;
    this.homeSleepView = homeSleepView;
    this.homeStepCountView = homeStepCountView;
    this.homeTiredView = homeTiredView;
    this.llContainer = llContainer;
    this.swipe = swipe;
    this.tiwenLianxuView = tiwenLianxuView;
    this.tiwenView = tiwenView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of FragmentHomeBinding from fragment_home.xml
   *
   * 从 fragment_home.xml  中填充 FragmentHomeBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   *
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of FragmentHomeBinding from fragment_home.xml
   *
   * 从 fragment_home.xml  中填充 FragmentHomeBinding 的新实例。
   * @param inflater The layout inflater used to create the instance.
   *                 用于创建实例的布局填充器。
   * @param parent The parent view that this binding should be attached to.
   *               此绑定应附加到的父视图。
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   *                       充气层次结构是否应该附加到父视图中。
   *
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens after inflation when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of FragmentHomeBinding.
   *
   * 将提供的 View 绑定到 FragmentHomeBinding 的新实例。
   * @param rootView The root view to bind to.
   *                 要绑定到的根视图。
   *
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, used to name the missing view on failure.
    int id;
    // A null result from any of the ten lookups leaves this block early; reaching the return means
    // all of them were found.
    missingId:
    {
      id = R.id.home_blood_oxygen_view;
      HomeBloodOxygenView homeBloodOxygenView = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodOxygenView == null) {
        break missingId;
      }

      id = R.id.home_blood_pressure_view;
      HomeBloodPressureView homeBloodPressureView = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodPressureView == null) {
        break missingId;
      }

      id = R.id.home_heart_rate_view;
      HomeHeartRateView homeHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartRateView == null) {
        break missingId;
      }

      id = R.id.home_sleep_view;
      HomeSleepView homeSleepView = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepView == null) {
        break missingId;
      }

      id = R.id.home_step_count_view;
      HomeStepCountView homeStepCountView = ViewBindings.findChildViewById(rootView, id);
      if (homeStepCountView == null) {
        break missingId;
      }

      id = R.id.home_tired_view;
      HomeTiredView homeTiredView = ViewBindings.findChildViewById(rootView, id);
      if (homeTiredView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // tiwenLianxuView and tiwenView share the HomeTiwenView type but are told apart only by
      // resource ID, so swapping the IDs would silently swap the fields.
      id = R.id.tiwen_lianxu_view;
      HomeTiwenView tiwenLianxuView = ViewBindings.findChildViewById(rootView, id);
      if (tiwenLianxuView == null) {
        break missingId;
      }

      id = R.id.tiwen_view;
      HomeTiwenView tiwenView = ViewBindings.findChildViewById(rootView, id);
      if (tiwenView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout root must stay that type, even though
      // swipe is a SwipeRefreshLayout found further down the tree.
      return new FragmentHomeBinding((LinearLayout) rootView, homeBloodOxygenView,
          homeBloodPressureView, homeHeartRateView, homeSleepView, homeStepCountView,
          homeTiredView, llContainer, swipe, tiwenLianxuView, tiwenView);
    }
    // Only a break reaches here, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
