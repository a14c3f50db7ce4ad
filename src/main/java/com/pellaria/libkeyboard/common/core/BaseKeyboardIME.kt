/*
 * Ties an input method service to an ItemMainKeyboard. onCreateInputView stores the subclass's
 * binding. Each onStartInputView reads the field's editor action, rebuilds the keyboard from
 * getKeyboardLayoutXML, and then calls initialSetupKeyboard. onKey turns key codes into edits on
 * the current input connection and then calls invalidateAllKeys.
 */
package com.pellaria.libkeyboard.common.core

import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import com.pellaria.libkeyboard.ui.main.ItemMainKeyboard
import com.pellaria.libkeyboard.ui.main.MainKeyboard

/**
 * An input method whose view comes from [setupViewBinding] and whose keys, reported by the
 * keyboard view, edit the current field.
 */
abstract class BaseKeyboardIME<VB : ViewBinding> : InputMethodService(), MainKeyboard.OnKeyboardActionListener {
    /**
     * Null until the system first asks for the input view.
     */
    var binding: VB? = null
        private set
    private var mKeyboard: ItemMainKeyboard? = null
    val keyboard: ItemMainKeyboard? get() = mKeyboard

    /** The field's editor action, or IME_ACTION_NONE where enter should type a new line. */
    var enterKeyType = EditorInfo.IME_ACTION_NONE

    abstract fun setupViewBinding(): VB
    abstract fun getKeyboardLayoutXML(): Int
    abstract fun initialSetupKeyboard()

    open fun invalidateAllKeys() {}

    fun setKeyboard(keyboard: ItemMainKeyboard) {
        mKeyboard = keyboard
    }

    override fun onCreateInputView(): View = setupViewBinding().also { binding = it }.root

    override fun onStartInputView(editorInfo: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        val options = currentInputEditorInfo.imeOptions
        // Example: imeOptions IME_ACTION_SEARCH gives search. The same option with
        // IME_FLAG_NO_ENTER_ACTION set gives IME_ACTION_NONE, so enter types a line break.
        enterKeyType = if ((options and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) EditorInfo.IME_ACTION_NONE
            else options and EditorInfo.IME_MASK_ACTION
        // A new keyboard on every start drops any shift state left over from the previous field.
        mKeyboard = ItemMainKeyboard(this, getKeyboardLayoutXML(), enterKeyType)
        initialSetupKeyboard()
    }

    override fun onKey(code: Int) {
        // Keys are ignored while no field is connected or before a keyboard exists.
        val ic = currentInputConnection ?: return
        val k = keyboard ?: return
        when (code) {
            ItemMainKeyboard.KEYCODE_SHIFT -> k.toggleShift()
            ItemMainKeyboard.KEYCODE_SPACE -> ic.commitText(" ", 1)
            // With text selected, committing empty text replaces the selection; otherwise one
            // character before the cursor is removed.
            ItemMainKeyboard.KEYCODE_DELETE ->
                if (ic.getSelectedText(0).isNullOrEmpty()) ic.deleteSurroundingText(1, 0) else ic.commitText("", 1)
            ItemMainKeyboard.KEYCODE_ENTER ->
                if (enterKeyType == EditorInfo.IME_ACTION_NONE || enterKeyType == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    ic.commitText("\n", 1)
                } else {
                    ic.performEditorAction(enterKeyType)
                }
            else -> ic.commitText(k.type(code), 1)
        }
        invalidateAllKeys()
    }

    override fun onActionUp() {}
}
