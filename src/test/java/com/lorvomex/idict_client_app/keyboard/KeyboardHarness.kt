/*
 * Gives tests a running MainActivity, so the Dart channels exist, and an EditText holding the
 * start text with the cursor at its end. startIme attaches KeyboardIME to that field. It must run
 * after any settings are saved through dart, and it can be called again to restart the service on
 * the same field. idleUntil polls the main looper for up to five seconds.
 */
package com.lorvomex.idict_client_app.keyboard

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.lorvomex.idict_client_app.MainActivity
import io.flutter.embedding.engine.dart.DartExecutor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The app as Android runs it: MainActivity (with its Dart side) and KeyboardIME typing into an EditText. */
class KeyboardHarness(text: String = "") {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val dart: DartExecutor = activity.flutterEngine!!.dartExecutor
    val editText = EditText(activity).apply {
        activity.setContentView(this)
        setText(text)
        setSelection(text.length)
    }
    lateinit var ime: KeyboardIME

    fun startIme(): KeyboardIME {
        ime = Robolectric.buildService(KeyboardIME::class.java).create().get()
        ime.setInputView(ime.onCreateInputView())
        val info = EditorInfo()
        val connection = editText.onCreateInputConnection(info)
        // doStartInput is not public, so it is called by reflection to bind the field's input
        // connection and editor info before onStartInputView. The false argument is the restarting
        // flag.
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.onStartInputView(info, false)
        return ime
    }

    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // The condition is checked before every drain, so this returns as soon as it holds. After
        // the deadline it returns quietly and leaves the caller's assertion to fail.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
