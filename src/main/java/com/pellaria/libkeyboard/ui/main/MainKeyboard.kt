/*
 * Paints each key's label centred in its rectangle. When a touch lifts, it reports the code of the
 * first key whose bounds hold that point, then calls onActionUp. Assigning keyboard requests a new
 * measure and a redraw. The view's height is the keyboard's summed row height.
 */
package com.pellaria.libkeyboard.ui.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Draws the keys of [keyboard] and reports the key under a lifted touch, then the touch's end.
 */
class MainKeyboard(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface OnKeyboardActionListener {
        fun onKey(code: Int)
        fun onActionUp()
    }

    var keyboard: ItemMainKeyboard? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    var mOnKeyboardActionListener: OnKeyboardActionListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
    }

    fun invalidateAllKeys() = invalidate()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), keyboard?.height ?: 0)
    }

    override fun onDraw(canvas: Canvas) {
        val k = keyboard ?: return
        for (key in k.mKeys) {
            // Labels switch to upper case while shift is on, matching what type will produce.
            val label = if (k.mShiftState != 0) key.label.uppercase() else key.label
            // The baseline sits half of the key height plus the text size below the key's top,
            // which roughly centres the glyphs.
            canvas.drawText(label, key.x + key.width / 2f, key.y + (key.height + paint.textSize) / 2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            keyboard?.mKeys?.firstOrNull { x - it.x in 0 until it.width && y - it.y in 0 until it.height }
                ?.let { mOnKeyboardActionListener?.onKey(it.code) }
            mOnKeyboardActionListener?.onActionUp()
        }
        // Returning true for every event keeps the gesture's later events, including ACTION_UP,
        // coming to this view.
        return true
    }
}
