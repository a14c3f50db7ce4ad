/*
 * Checks, under Robolectric, that ItemMainKeyboard lays out keys from a keyboard XML in pixels
 * taken from the screen width, and that shift capitalises just one letter.
 */
package com.pellaria.libkeyboard.ui.main

import com.lorvomex.idict_client_app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemMainKeyboardTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Expected widths and offsets are derived from this, so the checks hold at whatever display
     * size Robolectric reports.
     */
    private val width = context.resources.displayMetrics.widthPixels

    private fun keyboard(xml: Int = R.xml.english_keyboard_qwerty) = ItemMainKeyboard(context, xml, 0)

    @Test
    fun parsesKeysIntoCentredRows() {
        val k = keyboard()
        val keyHeight = k.mKeys[0].height
        assertEquals(4 * keyHeight, k.height)
        val q = k.mKeys.first { it.label == "q" }
        assertEquals(listOf('q'.code, 0, 0, width / 10), listOf(q.code, q.x, q.y, q.width))
        val a = k.mKeys.first { it.label == "a" }
        // The a key starts half a top-row key in, which centres its row: at 1080 px q is 108 wide
        // and a sits at x 54.
        assertEquals(listOf(width / 20, keyHeight), listOf(a.x, a.y))
        val space = k.mKeys.first { it.code == ItemMainKeyboard.KEYCODE_SPACE }
        assertEquals(listOf("", width / 2, 3 * keyHeight), listOf(space.label, space.width, space.y))
        assertEquals(listOf(-1, -5, 32, -4), k.mKeys.filter { it.y == 3 * keyHeight }.map { it.code })
    }

    @Test
    fun rowKeyWidthOverridesDefault() {
        val u = keyboard(R.xml.german_keyboard).mKeys.first { it.label == "ü" }
        // The product is truncated, so at 1080 px the ü key is 98 px wide (1080 × 0.0909 = 98.17).
        assertEquals((width * 0.0909f).toInt(), u.width)
    }

    @Test
    fun shiftCapitalisesOneLetterThenGoesOff() {
        val k = keyboard()
        k.toggleShift()
        assertEquals("A", k.type('a'.code))
        // Typing one letter resets the shift state to 0.
        assertEquals(0, k.mShiftState)
        assertEquals("a", k.type('a'.code))
    }

    @Test
    fun secondShiftTapTurnsItOff() {
        val k = keyboard()
        k.toggleShift()
        k.toggleShift()
        assertEquals("a", k.type('a'.code))
    }
}
