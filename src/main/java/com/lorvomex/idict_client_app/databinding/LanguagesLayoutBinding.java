/*
 * Binds the languages_layout resource, a LinearLayout root with a close button, a title and two
 * ListViews, languageFrom and languageTo, to typed fields. inflate creates the tree and hands it
 * to bind, which checks each required child in order and throws naming the first one it cannot
 * find.
 */
package com.lorvomex.idict_client_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvomex.idict_client_app.R;

public final class LanguagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ListView languageFrom;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final ListView languageTo;

  @NonNull
  public final TextView title;

  private LanguagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ListView languageFrom,
      @NonNull LinearLayout languageLayout, @NonNull ListView languageTo, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.languageFrom = languageFrom;
    this.languageLayout = languageLayout;
    this.languageTo = languageTo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only provides layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.languages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.languageFrom;
      ListView languageFrom = ViewBindings.findChildViewById(rootView, id);
      if (languageFrom == null) {
        break missingId;
      }

      // The root is the languageLayout view itself; child lookups never match the root, so it is
      // taken by cast, and a root of another type throws ClassCastException after close_button and
      // languageFrom were found.
      LinearLayout languageLayout = (LinearLayout) rootView;

      id = R.id.languageTo;
      ListView languageTo = ViewBindings.findChildViewById(rootView, id);
      if (languageTo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LanguagesLayoutBinding((LinearLayout) rootView, closeButton, languageFrom,
          languageLayout, languageTo, title);
    }
    // E.g. a missing title leaves id at R.id.title, and getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
