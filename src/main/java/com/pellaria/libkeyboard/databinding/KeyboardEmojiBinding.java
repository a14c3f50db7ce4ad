/*
 * Wraps the inflated emoji keyboard layout and exposes its toolbar container, back icon, title
 * text and two recycler lists as typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up each child by id and builds the binding only when all five are found.
 * Instances come only from inflate or bind, since the constructor is private.
 */
package com.pellaria.libkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellaria.libkeyboard.R;

public final class KeyboardEmojiBinding implements ViewBinding {
    public final ConstraintLayout containerToolbar;
    public final RecyclerView emojiCategoryList;
    public final RecyclerView emojiList;
    private final ConstraintLayout rootView;
    public final ImageView toolbarBack;
    public final TextView tvToolbarTitle;

    /**
     * Called only from bind after every child lookup has succeeded, so no field is null.
     */
    private KeyboardEmojiBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.containerToolbar = constraintLayout2;
        this.emojiCategoryList = recyclerView;
        this.emojiList = recyclerView2;
        this.toolbarBack = imageView;
        this.tvToolbarTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the returned root is detached and the caller must add it to a
     * hierarchy.
     */
    public static KeyboardEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyboardEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps the layout's own root for bind instead
        // of the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.keyboard_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyboardEmojiBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the first
        // missing view's id, e.g. a layout without emoji_list reports that id.
        int id = R.id_2.container_toolbar;
        ConstraintLayout containerToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerToolbar != null) {
            id = R.id_2.emoji_category_list;
            RecyclerView emojiCategoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (emojiCategoryList != null) {
                id = R.id_2.emoji_list;
                RecyclerView emojiList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (emojiList != null) {
                    id = R.id_2.toolbar_back;
                    ImageView toolbarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (toolbarBack != null) {
                        id = R.id_2.tv_toolbar_title;
                        TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvToolbarTitle != null) {
                            // The root itself is cast to ConstraintLayout, so bind also requires a
                            // root of that type.
                            return new KeyboardEmojiBinding((ConstraintLayout) rootView, containerToolbar, emojiCategoryList, emojiList, toolbarBack, tvToolbarTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name tells which view the layout
        // lacks.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
