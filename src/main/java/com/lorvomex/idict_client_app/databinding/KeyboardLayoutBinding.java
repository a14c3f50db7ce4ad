/*
 * Binds the keyboard_layout resource, whose root is a ConstraintLayout, to typed fields for the
 * main and emoji keyboards, their containers, a RecyclerView and three nested sections. bind looks
 * up each required descendant in a fixed order. For the empty-text, subscription and top-button
 * sections it wraps the found view in that section's own binding. For the empty-text and
 * subscription sections, a child missing inside fails during that section's bind. The root is
 * exposed both by getRoot and as keyboardHolder, and inflate builds the tree and delegates to
 * bind.
 */
package com.lorvomex.idict_client_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvomex.idict_client_app.R;
import com.pellaria.libkeyboard.ui.emoji.EmojiKeyboard;
import com.pellaria.libkeyboard.ui.main.MainKeyboard;

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerKeyboardMain;

  /**
   * Nested binding built by EmptyTextLayoutBinding.bind from the view with ID emptyTextLayout; its
   * own fields reach the OK button.
   */
  @NonNull
  public final EmptyTextLayoutBinding emptyTextLayout;

  @NonNull
  public final EmojiKeyboard keyboardEmoji;

  @NonNull
  public final ConstraintLayout keyboardHolder;

  @NonNull
  public final MainKeyboard keyboardMain;

  @NonNull
  public final RecyclerView mockKeyboardHeader;

  @NonNull
  public final LinearLayout mockMeasureHeightKeyboard;

  @NonNull
  public final MainKeyboard mockMeasureHeightKeyboardMain;

  @NonNull
  public final SubscriptionLayoutBinding subscriptionLayout;

  @NonNull
  public final TopButtonsLayoutBinding topButtonsView;

  @NonNull
  public final RelativeLayout topLayout;

  private KeyboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerKeyboardMain,
      @NonNull EmptyTextLayoutBinding emptyTextLayout, @NonNull EmojiKeyboard keyboardEmoji,
      @NonNull ConstraintLayout keyboardHolder, @NonNull MainKeyboard keyboardMain,
      @NonNull RecyclerView mockKeyboardHeader, @NonNull LinearLayout mockMeasureHeightKeyboard,
      @NonNull MainKeyboard mockMeasureHeightKeyboardMain,
      @NonNull SubscriptionLayoutBinding subscriptionLayout,
      @NonNull TopButtonsLayoutBinding topButtonsView, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.containerKeyboardMain = containerKeyboardMain;
    this.emptyTextLayout = emptyTextLayout;
    this.keyboardEmoji = keyboardEmoji;
    this.keyboardHolder = keyboardHolder;
    this.keyboardMain = keyboardMain;
    this.mockKeyboardHeader = mockKeyboardHeader;
    this.mockMeasureHeightKeyboard = mockMeasureHeightKeyboard;
    this.mockMeasureHeightKeyboardMain = mockMeasureHeightKeyboardMain;
    this.subscriptionLayout = subscriptionLayout;
    this.topButtonsView = topButtonsView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the missing view for the
      // message at the end.
      id = R.id.container_keyboard_main;
      LinearLayout containerKeyboardMain = ViewBindings.findChildViewById(rootView, id);
      if (containerKeyboardMain == null) {
        break missingId;
      }

      id = R.id.emptyTextLayout;
      View emptyTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayout == null) {
        break missingId;
      }
      // Runs right away, so a missing okButton inside this section throws from
      // EmptyTextLayoutBinding before keyboard_emoji or any later ID is checked.
      EmptyTextLayoutBinding bindingEmptyTextLayout = EmptyTextLayoutBinding.bind(emptyTextLayout);

      id = R.id.keyboard_emoji;
      EmojiKeyboard keyboardEmoji = ViewBindings.findChildViewById(rootView, id);
      if (keyboardEmoji == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, since child lookups only visit
      // descendants; a root that is not a ConstraintLayout throws ClassCastException here, after
      // the first three lookups have passed.
      ConstraintLayout keyboardHolder = (ConstraintLayout) rootView;

      id = R.id.keyboard_main;
      MainKeyboard keyboardMain = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMain == null) {
        break missingId;
      }

      id = R.id.mock_keyboard_header;
      RecyclerView mockKeyboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (mockKeyboardHeader == null) {
        break missingId;
      }

      id = R.id.mock_measure_height_keyboard;
      LinearLayout mockMeasureHeightKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mockMeasureHeightKeyboard == null) {
        break missingId;
      }

      id = R.id.mock_measure_height_keyboard_main;
      // A second MainKeyboard, separate from keyboardMain, found under its own ID.
      MainKeyboard mockMeasureHeightKeyboardMain = ViewBindings.findChildViewById(rootView, id);
      if (mockMeasureHeightKeyboardMain == null) {
        break missingId;
      }

      id = R.id.subscriptionLayout;
      View subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }
      SubscriptionLayoutBinding bindingSubscriptionLayout = SubscriptionLayoutBinding.bind(subscriptionLayout);

      id = R.id.top_buttons_view;
      View topButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsView == null) {
        break missingId;
      }
      TopButtonsLayoutBinding bindingTopButtonsView = TopButtonsLayoutBinding.bind(topButtonsView);

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // keyboardHolder and rootView are given the same root object, so both fields refer to one
      // view.
      return new KeyboardLayoutBinding((ConstraintLayout) rootView, containerKeyboardMain,
          bindingEmptyTextLayout, keyboardEmoji, keyboardHolder, keyboardMain, mockKeyboardHeader,
          mockMeasureHeightKeyboard, mockMeasureHeightKeyboardMain, bindingSubscriptionLayout,
          bindingTopButtonsView, topLayout);
    }
    // Reached only by a break; e.g. when top_layout is missing, id still equals R.id.top_layout
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
