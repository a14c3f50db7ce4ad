/*
 * Binds the subscription_layout resource, a LinearLayout root with Upgrade and notNowButton
 * buttons, to typed fields. inflate builds the tree and delegates to bind, which finds both
 * buttons among the root's descendants or throws naming the first missing ID. The root itself is
 * exposed as subscriptionView as well as through getRoot.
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

public final class SubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Upgrade;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final LinearLayout subscriptionView;

  private SubscriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button Upgrade,
      @NonNull Button notNowButton, @NonNull LinearLayout subscriptionView) {
    this.rootView = rootView;
    this.Upgrade = Upgrade;
    this.notNowButton = notNowButton;
    this.subscriptionView = subscriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block names the right view, e.g.
    // R.id.notNowButton if Upgrade was found but notNowButton was not.
    int id;
    missingId: {
      id = R.id.Upgrade;
      Button Upgrade = ViewBindings.findChildViewById(rootView, id);
      if (Upgrade == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      // Cast rather than searched because lookups visit only descendants; it runs after both
      // buttons are found, so a root that is not a LinearLayout throws ClassCastException only
      // then.
      LinearLayout subscriptionView = (LinearLayout) rootView;

      return new SubscriptionLayoutBinding((LinearLayout) rootView, Upgrade, notNowButton,
          subscriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
