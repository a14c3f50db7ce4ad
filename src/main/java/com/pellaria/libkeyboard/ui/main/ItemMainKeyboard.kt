/*
 * Parses a keyboard XML once, in the constructor, into a flat list of placed keys and a total
 * height. It also tracks a one-shot shift. Each row is centred across the screen after its keys
 * are placed, and each row end adds one fixed key height. type turns a code into text and uses up
 * the shift.
 */
package com.pellaria.libkeyboard.ui.main

import android.content.Context
import android.util.TypedValue
import com.pellaria.libkeyboard.R
import org.xmlpull.v1.XmlPullParser

/**
 * A keyboard read from an XML of Keyboard, Row and Key elements, its keys laid out in rows across
 * the display's width. A key's keyWidth is a fraction of that width ("10%p"), taken from the Key,
 * else its Row, else the Keyboard, else 10%; a key without a code types its label's first
 * character. Special keys use the negative codes below; space is 32. enterKeyType is accepted for
 * the callers' signature and not used.
 */
class ItemMainKeyboard(context: Context, xmlResId: Int, enterKeyType: Int) {
    /**
     * x is mutable because row centring moves keys after they are placed.
     */
    class Key(val label: String, val code: Int, var x: Int, val y: Int, val width: Int, val height: Int)

    val mKeys = mutableListOf<Key>()
    var height = 0

    /** 0 off, 1 on for the next letter only. */
    var mShiftState = 0

    init {
        val res = context.resources
        val width = res.displayMetrics.widthPixels
        val keyHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, KEY_HEIGHT_DP, res.displayMetrics).toInt()
        val parser = res.getXml(xmlResId)
        // The default key width is a tenth of the screen: 1080 px wide gives 108 px.
        var keyboardWidth = width / 10f
        var rowWidth = keyboardWidth
        var x = 0
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "Row") {
                // Example: on a 1080 px screen, keys summing to 972 px shift the row right by 54
                // px. A row wider than the screen gets a negative offset.
                val offset = (width - x) / 2
                mKeys.filter { it.y == height }.forEach { it.x += offset }
                // Every Row end adds one key height, even for a row with no keys.
                height += keyHeight
            }
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val a = res.obtainAttributes(parser, R.styleable.KwKeyboard)
            when (parser.name) {
                "Keyboard" -> keyboardWidth = a.getFraction(R.styleable.KwKeyboard_keyWidth, width, width, keyboardWidth)
                "Row" -> {
                    // x resets so that each row is laid out from the left edge before centring.
                    rowWidth = a.getFraction(R.styleable.KwKeyboard_keyWidth, width, width, keyboardWidth)
                    x = 0
                }
                "Key" -> {
                    val w = a.getFraction(R.styleable.KwKeyboard_keyWidth, width, width, rowWidth).toInt()
                    val k = res.obtainAttributes(parser, R.styleable.KwKeyboard_Key)
                    val label = k.getString(R.styleable.KwKeyboard_Key_keyLabel) ?: ""
                    // Example: label "q" with no code gives 113, its character code. No label and
                    // no code gives 0.
                    val code = k.getInt(R.styleable.KwKeyboard_Key_code, label.firstOrNull()?.code ?: 0)
                    k.recycle()
                    mKeys.add(Key(label, code, x, height, w, keyHeight))
                    x += w
                }
            }
            // Every obtained attribute array is recycled, including those for unrecognised
            // elements.
            a.recycle()
        }
        parser.close()
    }

    /** Switches shift on, or off when it is on. */
    fun toggleShift() {
        mShiftState = if (mShiftState == 0) 1 else 0
    }

    /** The text a character key types: upper case while shift is on, which then goes back off. */
    fun type(code: Int): String {
        val text = code.toChar().toString()
        if (mShiftState == 0) return text
        // Shift resets before returning, so "a" gives "A" and the next key types lower case.
        mShiftState = 0
        return text.uppercase()
    }

    companion object {
        const val KEYCODE_SHIFT = -1
        const val KEYCODE_ENTER = -4
        const val KEYCODE_DELETE = -5
        const val KEYCODE_SPACE = 32
        private const val KEY_HEIGHT_DP = 48f
    }
}
