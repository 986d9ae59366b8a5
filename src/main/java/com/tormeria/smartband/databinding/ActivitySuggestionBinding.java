/*
 * Binds the feedback form layout from R.layout.activity_suggestion and gives typed access to its
 * button, its two text inputs, a radio group with three radio buttons, a TextView and a
 * FrameLayout. inflate creates the tree and delegates to bind, which looks up nine required
 * descendants one after another and builds the binding only when every one is present. The first
 * absent view ends the search, and its id is turned into a NullPointerException message. The root
 * is expected to be a LinearLayout; getRoot returns that same object.
 */
package com.tormeria.smartband.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormeria.smartband.R;

/**
 * Fields are set once in the private constructor, so a binding always holds the exact views found
 * by bind and never changes them.
 */
public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final TextView contentEmpty;

  @NonNull
  public final FrameLayout helpContent;

  @NonNull
  public final RadioButton radioAppError;

  @NonNull
  public final RadioButton radioAppSuggestion;

  @NonNull
  public final RadioButton radioBracelet;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText suggestEditext;

  private ActivitySuggestionBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull EditText contactEdit, @NonNull TextView contentEmpty,
      @NonNull FrameLayout helpContent, @NonNull RadioButton radioAppError,
      @NonNull RadioButton radioAppSuggestion, @NonNull RadioButton radioBracelet,
      @NonNull RadioGroup radioGroup, @NonNull EditText suggestEditext) {
    this.rootView = rootView;
    this.button2 = button2;
    this.contactEdit = contactEdit;
    this.contentEmpty = contentEmpty;
    this.helpContent = helpContent;
    this.radioAppError = radioAppError;
    this.radioAppSuggestion = radioAppSuggestion;
    this.radioBracelet = radioBracelet;
    this.radioGroup = radioGroup;
    this.suggestEditext = suggestEditext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the parent's layout params for the root
    // while the flag decides attachment; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Nine lookups share this block; any one of them failing breaks to the single throw below
    // instead of repeating the error code after each.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.contact_edit;
      EditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.content_empty;
      TextView contentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentEmpty == null) {
        break missingId;
      }

      id = R.id.help_content;
      FrameLayout helpContent = ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = R.id.radio_app_error;
      RadioButton radioAppError = ViewBindings.findChildViewById(rootView, id);
      if (radioAppError == null) {
        break missingId;
      }

      id = R.id.radio_app_suggestion;
      RadioButton radioAppSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (radioAppSuggestion == null) {
        break missingId;
      }

      // The resource id keeps its capital B, so a rename in the layout must match this
      // R.id.radio_Bracelet reference exactly, since resource ids are case-sensitive.
      id = R.id.radio_Bracelet;
      RadioButton radioBracelet = ViewBindings.findChildViewById(rootView, id);
      if (radioBracelet == null) {
        break missingId;
      }

      // The three radio buttons were found by searching the whole root, not inside this group, so
      // bind does not check that they are children of radioGroup.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.suggest_editext;
      EditText suggestEditext = ViewBindings.findChildViewById(rootView, id);
      if (suggestEditext == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // after all nine lookups succeed.
      return new ActivitySuggestionBinding((LinearLayout) rootView, button2, contactEdit,
          contentEmpty, helpContent, radioAppError, radioAppSuggestion, radioBracelet, radioGroup,
          suggestEditext);
    }
    // Example: with contact_edit missing, id still holds R.id.contact_edit, so the exception names
    // that resource and the remaining seven lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
