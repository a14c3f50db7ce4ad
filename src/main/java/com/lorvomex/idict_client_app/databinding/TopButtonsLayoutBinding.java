/*
 * Wraps an inflated top-bar layout so that its root and eight child views (buttons, flag images, a
 * language row, a progress bar) can be reached as typed final fields. Both inflate overloads end
 * in bind, which looks up each child by its resource id and passes them all to the private
 * constructor. The binding holds no other state. Its fields are fixed once bind returns, so
 * callers should keep this object rather than look views up again.
 */
package com.lorvomex.idict_client_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvomex.idict_client_app.R;

public final class TopButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView imageFrom;

  @NonNull
  public final ImageView imageTo;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final ImageButton logoButton;

  @NonNull
  public final ImageButton microphone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout topButtonsView;

  @NonNull
  public final Button translateButton;

  /**
   * Only bind calls this, after every required view has been found, so each field is non-null for
   * the life of the binding.
   */
  private TopButtonsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ImageView imageFrom, @NonNull ImageView imageTo,
      @NonNull LinearLayout languageLayout, @NonNull ImageButton logoButton,
      @NonNull ImageButton microphone, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout topButtonsView, @NonNull Button translateButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageFrom = imageFrom;
    this.imageTo = imageTo;
    this.languageLayout = languageLayout;
    this.logoButton = logoButton;
    this.microphone = microphone;
    this.progressBar = progressBar;
    this.topButtonsView = topButtonsView;
    this.translateButton = translateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy: there is no parent, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is then done by hand, which keeps bind working on the layout root in
    // both cases.
    View root = inflater.inflate(R.layout.top_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopButtonsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed. Control
    // then falls through to the error code below, while a full success returns from inside the
    // block.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageFrom;
      ImageView imageFrom = ViewBindings.findChildViewById(rootView, id);
      if (imageFrom == null) {
        break missingId;
      }

      id = R.id.imageTo;
      ImageView imageTo = ViewBindings.findChildViewById(rootView, id);
      if (imageTo == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.logoButton;
      ImageButton logoButton = ViewBindings.findChildViewById(rootView, id);
      if (logoButton == null) {
        break missingId;
      }

      id = R.id.microphone;
      ImageButton microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the root view itself, not a child lookup, so it cannot be missing. If the root is
      // not a ConstraintLayout, the cast throws ClassCastException instead.
      ConstraintLayout topButtonsView = (ConstraintLayout) rootView;

      id = R.id.translateButton;
      Button translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      return new TopButtonsLayoutBinding((ConstraintLayout) rootView, backButton, imageFrom,
          imageTo, languageLayout, logoButton, microphone, progressBar, topButtonsView,
          translateButton);
    }
    // getResourceName returns the fully qualified name in the form package:type/entry. The error
    // message therefore names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
