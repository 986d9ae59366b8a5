/*
 * Binds the item_comment2 layout, a LinearLayout root with two TextViews. bind requires both,
 * checks them in declaration order, and names the first one not found in a NullPointerException.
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

import com.tormeria.smartband.R;

public final class ItemComment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final TextView suggestText2;

  /**
   * Private, so only bind can build an instance, after both null checks.
   */
  private ItemComment2Binding(@NonNull LinearLayout rootView, @NonNull TextView suggestText,
      @NonNull TextView suggestText2) {
    this.rootView = rootView;
    this.suggestText = suggestText;
    this.suggestText2 = suggestText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComment2Binding bind(@NonNull View rootView) {
    int id;
    // If suggest_text is absent, the break reports it and suggest_text2 is never checked; if only
    // suggest_text2 is absent, that ID is reported.
    missingId: {
      id = R.id.suggest_text;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      id = R.id.suggest_text2;
      TextView suggestText2 = ViewBindings.findChildViewById(rootView, id);
      if (suggestText2 == null) {
        break missingId;
      }

      return new ItemComment2Binding((LinearLayout) rootView, suggestText, suggestText2);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
