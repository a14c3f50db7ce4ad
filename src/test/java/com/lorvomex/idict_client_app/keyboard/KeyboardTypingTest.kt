/*
 * Types on KeyboardIME's key view by dispatching touch events at key centres, then checks what
 * lands in the harness field. A capital letter is typed as a shift tap followed by the lowercase
 * key. The tests cover: shift applying to one key only, shift turning on by itself on an empty
 * field, shift after a full stop only when auto-capitalisation is saved, enter as a newline or an
 * editor action, and a saved AZERTY layout.
 */
package com.lorvomex.idict_client_app.keyboard

import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import com.pellaria.libkeyboard.ui.main.ItemMainKeyboard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardTypingTest {
    /** Touches the centre of the key with this code on the keyboard view. */
    private fun KeyboardHarness.tap(code: Int) {
        val view = ime.binding!!.keyboardMain
        val key = view.keyboard!!.mKeys.first { it.code == code }
        // A key at x 0 with width 100 is touched at x 50, its centre.
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        // A down event and an up event 10 ms later at the same point make one tap on that key.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun KeyboardHarness.type(text: String) = text.forEach {
        // "Hi there" types shift once before h. The i and everything after come out lowercase, so
        // shift covers only the next key.
        if (it.isUpperCase()) tap(ItemMainKeyboard.KEYCODE_SHIFT)
        tap(it.lowercaseChar().code)
    }

    private fun text(h: KeyboardHarness) = h.editText.text.toString()

    @Test
    fun tappingKeysTypesText() {
        val h = KeyboardHarness()
        h.startIme()
        h.type("Hi there")
        assertEquals("Hi there", text(h))
    }

    @Test
    fun deleteRemovesCharacterBeforeCursor() {
        val h = KeyboardHarness("abc")
        h.startIme()
        h.tap(ItemMainKeyboard.KEYCODE_DELETE)
        assertEquals("ab", text(h))
    }

    @Test
    fun enterTypesNewLineInMultiLineField() {
        val h = KeyboardHarness("a")
        h.startIme()
        h.tap(ItemMainKeyboard.KEYCODE_ENTER)
        assertEquals("a\n", text(h))
    }

    @Test
    fun enterPerformsEditorAction() {
        val h = KeyboardHarness("a")
        var action = -1
        // A single-line text type makes enter run the editor action instead of inserting a
        // newline. The listener records the action id.
        h.editText.inputType = InputType.TYPE_CLASS_TEXT
        h.editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        h.editText.setOnEditorActionListener { _, id, _ -> action = id; true }
        h.startIme()
        h.tap(ItemMainKeyboard.KEYCODE_ENTER)
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        assertEquals("a", text(h))
    }

    @Test
    fun shiftComesOnByItselfOnEmptyField() {
        val h = KeyboardHarness("x")
        h.startIme()
        // Deleting "x" empties the field, which turns shift on, so "o" comes out as "O".
        h.tap(ItemMainKeyboard.KEYCODE_DELETE)
        h.type("o")
        assertEquals("O", text(h))
    }

    /** Types a letter, deletes back to "Hi. " and types "o" (the saved setting outlives the harness). */
    private fun typeAfterFullStop(autoCapitalization: Boolean): String {
        val h = KeyboardHarness("Hi. x")
        if (autoCapitalization) h.dart.call("keyboard", "saveKeyboardSetting",
            mapOf("settingName" to "isAutoCapitalizationEnabled", "settingValue" to true))
        h.startIme()
        h.type("y")
        h.tap(ItemMainKeyboard.KEYCODE_DELETE)
        h.tap(ItemMainKeyboard.KEYCODE_DELETE)
        h.type("o")
        return text(h)
    }

    @Test
    fun shiftComesOnAfterFullStopOnlyWithAutoCapitalization() {
        assertEquals("Hi. o", typeAfterFullStop(false))
        // Each call builds its own harness. The false case runs first because the saved true
        // setting would otherwise carry over into it.
        assertEquals("Hi. O", typeAfterFullStop(true))
    }

    @Test
    fun savedAzertyGivesAzertyKeys() {
        val h = KeyboardHarness()
        h.dart.call("keyboard", "saveLanguageLayout", mapOf("languageName" to "English", "languageLayout" to "azerty"))
        h.startIme()
        val keys = h.ime.binding!!.keyboardMain.keyboard!!.mKeys
        // The first ten keys form the top row, so their labels spell that row.
        assertEquals("azertyuiop", keys.take(10).joinToString("") { it.label })
        h.type("qw")
        // q and w are still typed by their key codes even though they now sit in other places.
        assertEquals("qw", text(h))
    }
}
