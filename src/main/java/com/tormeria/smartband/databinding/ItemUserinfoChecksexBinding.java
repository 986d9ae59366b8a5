/*
 * Binds the item_userinfo_checksex layout: a RelativeLayout root, also exposed as itemSex, and its
 * two TextViews itemSexMan and itemSexWoman. inflate builds the layout and passes the root to
 * bind. bind casts the root and then finds both children by id before constructing the binding.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

public final class ItemUserinfoChecksexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field give the same view.
   */
  @NonNull
  public final RelativeLayout itemSex;

  @NonNull
  public final TextView itemSexMan;

  @NonNull
  public final TextView itemSexWoman;

  private ItemUserinfoChecksexBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSex, @NonNull TextView itemSexMan,
      @NonNull TextView itemSexWoman) {
    this.rootView = rootView;
    this.itemSex = itemSex;
    this.itemSexMan = itemSexMan;
    this.itemSexWoman = itemSexWoman;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserinfoChecksexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserinfoChecksexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root, which bind needs as itemSex; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_userinfo_checksex, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is taken by cast because the id lookups search only below it. The cast comes before
   * any lookup, so a root of another type fails with ClassCastException before any missing child
   * is reported.
   */
  @NonNull
  public static ItemUserinfoChecksexBinding bind(@NonNull View rootView) {
    // The root view itself is the item_sex layout.
    RelativeLayout itemSex = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_sex_man;
      TextView itemSexMan = ViewBindings.findChildViewById(rootView, id);
      if (itemSexMan == null) {
        break missingId;
      }

      id = R.id.item_sex_woman;
      TextView itemSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (itemSexWoman == null) {
        break missingId;
      }

      return new ItemUserinfoChecksexBinding((RelativeLayout) rootView, itemSex, itemSexMan,
          itemSexWoman);
    }
    // id holds item_sex_man or item_sex_woman, whichever was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
