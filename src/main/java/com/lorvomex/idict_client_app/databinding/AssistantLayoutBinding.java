/*
 * Binds the views of the assistant_layout resource to typed fields, so callers reach the close
 * button and four action buttons without repeated lookups. The inflate overloads create the view
 * tree and hand it to bind. bind checks each required child and builds the immutable binding, or
 * throws naming the first missing ID. The root LinearLayout is exposed both through getRoot and as
 * the assistantLayout field.
 */
package com.lorvomex.idict_client_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvomex.idict_client_app.R;

public final class AssistantLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root carries this ID, so bind takes it by cast instead of a child
   * search.
   */
  @NonNull
  public final LinearLayout assistantLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button continueWriting;

  @NonNull
  public final Button grammar;

  @NonNull
  public final Button paraphrase;

  @NonNull
  public final Button replayEmail;

  private AssistantLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assistantLayout, @NonNull ImageButton closeButton,
      @NonNull Button continueWriting, @NonNull Button grammar, @NonNull Button paraphrase,
      @NonNull Button replayEmail) {
    this.rootView = rootView;
    this.assistantLayout = assistantLayout;
    this.closeButton = closeButton;
    this.continueWriting = continueWriting;
    this.grammar = grammar;
    this.paraphrase = paraphrase;
    this.replayEmail = replayEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent only lets the root get layout params, and
    // attaching is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view; lookups run in a fixed order and stop at the first gap, e.g. if
    // grammar is absent, paraphrase and replayEmail are never checked.
    missingId: {
      LinearLayout assistantLayout = (LinearLayout) rootView;

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueWriting;
      Button continueWriting = ViewBindings.findChildViewById(rootView, id);
      if (continueWriting == null) {
        break missingId;
      }

      id = R.id.grammar;
      Button grammar = ViewBindings.findChildViewById(rootView, id);
      if (grammar == null) {
        break missingId;
      }

      id = R.id.paraphrase;
      Button paraphrase = ViewBindings.findChildViewById(rootView, id);
      if (paraphrase == null) {
        break missingId;
      }

      id = R.id.replayEmail;
      Button replayEmail = ViewBindings.findChildViewById(rootView, id);
      if (replayEmail == null) {
        break missingId;
      }

      return new AssistantLayoutBinding((LinearLayout) rootView, assistantLayout, closeButton,
          continueWriting, grammar, paraphrase, replayEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
