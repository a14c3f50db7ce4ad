/*
 * A frame that inflates keyboard_emoji into itself when built and exposes the binding for reaching
 * its child views.
 */
package com.pellaria.libkeyboard.ui.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellaria.libkeyboard.databinding.KeyboardEmojiBinding

/** Holds the keyboard_emoji layout. */
class EmojiKeyboard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = KeyboardEmojiBinding.inflate(LayoutInflater.from(context), this, true)
}
