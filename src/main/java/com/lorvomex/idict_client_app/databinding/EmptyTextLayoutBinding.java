/*
 * Binds the empty_text_layout resource, a LinearLayout root holding an OK button, to typed fields;
 * inflate creates the tree and delegates to bind, which finds okButton among the root's
 * descendants or throws naming its ID.
 */
package com.lorvomex.idict_client_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvomex.idict_client_app.R;

public final class EmptyTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root since the child search never matches the
   * root itself.
   */
  @NonNull
  public final LinearLayout emptyText;

  @NonNull
  public final Button okButton;

  private EmptyTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyText,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the explicit addView below; a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.empty_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout emptyText = (LinearLayout) rootView;

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new EmptyTextLayoutBinding((LinearLayout) rootView, emptyText, okButton);
    }
    // Reached only when okButton was not found; getResourceName turns the ID into its
    // package:type/entry name, ending in id/okButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
