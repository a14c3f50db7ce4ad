/*
 * Runs the app end to end once: it starts a local server and points both HTTP clients' base URLs
 * at its address. It then brings up the keyboard over a field holding "good morning", prints the
 * key rows and top-bar controls, taps Translate, and waits for the field to change. The base URLs
 * are companion-object statics, so they must be set before any request is made, and they stay set
 * afterwards.
 */
package com.lorvomex.idict_client_app

import android.view.View
import android.widget.Button
import com.lorvomex.idict_client_app.keyboard.KeyboardHarness
import com.lorvomex.idict_client_app.keyboard.services.AssistantApiService
import com.lorvomex.idict_client_app.keyboard.services.LocalServicesServer
import com.lorvomex.idict_client_app.keyboard.services.TranslateApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric as Android would (MainActivity, then KeyboardIME on a text
 * field), prints what the keyboard shows, and translates the field through the local stand-in
 * server. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val server = LocalServicesServer()
        val url = server.start()
        AssistantApiService.baseUrl = url
        TranslateApi.baseUrl = url
        val app = KeyboardHarness("good morning")
        val ime = app.startIme()

        println("Keyboard keys, row by row:")
        // Keys that share a y coordinate form one row. groupBy keeps first-seen order, so rows
        // print top to bottom. A key with an empty label prints as space.
        ime.keyboard!!.mKeys.groupBy { it.y }.values.forEach { row ->
            println("  " + row.joinToString(" ") { it.label.ifEmpty { "space" } })
        }
        val top = ime.binding!!.topButtonsView
        val buttons = listOf(top.logoButton, top.languageLayout, top.translateButton, top.microphone, top.backButton)
        println("Top bar: " + buttons.joinToString(" | ") { describe(it) })

        top.translateButton.performClick()
        // TranslateApi posts its result to the main looper later, so the text is not read straight
        // after the click. The condition waits until it no longer equals the original.
        app.idleUntil { app.editText.text.toString() != "good morning" }
        println("Field after Translate: " + app.editText.text)
        server.stop()
    }

    private fun describe(view: View): String =
        (view as? Button)?.text?.toString() ?: view.contentDescription?.toString() ?: "languages"
}
