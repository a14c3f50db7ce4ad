/*
 * Starts MainActivity under Robolectric and checks that both plugins answer. The "keyboard"
 * channel returns a settings map whose messageStyle is "translation". The "pelririx" channel, once
 * initialised, posts an onEventReceived call to Dart.
 */
package com.lorvomex.idict_client_app

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launchingMainActivityRegistersBothPluginsThatAnswer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine!!.dartExecutor

        val settings = dart.call("keyboard", "getKeyboardSettingsStyle").value as Map<*, *>
        assertEquals("translation", settings["messageStyle"])

        dart.call("pelririx", "initialize")
        dart.call("pelririx", "adViewedEvent", mapOf("adUnitId" to "unit-1"))
        // The event only shows up in received after queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dart.received.any { (channel, call) -> channel == "pelririx" && call.method == "onEventReceived" })
    }
}
