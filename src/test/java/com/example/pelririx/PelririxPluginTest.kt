/*
 * Drives the "pelririx" method channel of a Robolectric-built MainActivity's Flutter engine and
 * checks which "onEventReceived" calls come back to Dart. The field initialisers build a fresh
 * activity for every test, so the plugin starts uninitialised. Each test calls "initialize", then
 * an event method, then reads the results through eventsSent, which drains the main looper first.
 * The last test skips the channel and gives PelririxRepository a callback directly, checking the
 * event names and bundle contents it produces.
 */
package com.example.pelririx

import android.os.Bundle
import android.os.Looper
import com.lorvomex.idict_client_app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PelririxPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = activity.flutterEngine!!.dartExecutor
    /**
     * These are the channel arguments for an impression. The same map plus an eventName entry is
     * what Dart should get back, and the repository bundle must hold exactly these five keys.
     */
    private val impression = mapOf("revenue" to 0.25, "formatLabel" to "BANNER", "adUnitId" to "unit-1",
        "precision" to "exact", "networkName" to "net-1")

    private fun call(method: String, args: Any? = null) = dart.call("pelririx", method, args)

    /** The events sent to Dart on the "pelririx" channel. */
    private fun eventsSent(): List<Any?> {
        // Events are posted through the main looper, so it is drained first. Without this, the
        // list would be read before any event arrived.
        shadowOf(Looper.getMainLooper()).idle()
        return dart.received.filter { it.first == "pelririx" && it.second.method == "onEventReceived" }
            .map { it.second.arguments }
    }

    @Test
    fun impressionComesBackAsStatsEvent() {
        assertTrue(call("initialize").succeeded)
        assertTrue(call("appLovinImpressionEvent", impression).succeeded)
        // The event keeps every argument and gains only the eventName entry.
        assertEquals(listOf(impression + ("eventName" to "ad_impression")), eventsSent())
    }

    @Test
    fun adViewedComesBackAsStatsEvent() {
        call("initialize")
        assertTrue(call("adViewedEvent", mapOf("adUnitId" to "unit-2")).succeeded)
        assertEquals(listOf(mapOf("adUnitId" to "unit-2", "eventName" to "ad_viewed")), eventsSent())
    }

    @Test
    fun nothingIsSentBeforeInitializeOrWithAMissingArgument() {
        // Nothing may be sent for three calls: this one made before initialize, the impression
        // lacking networkName, and the empty adViewedEvent. The impression call still reports
        // success, and an unknown method answers notImplemented.
        call("adViewedEvent", mapOf("adUnitId" to "unit-2"))
        call("initialize")
        assertTrue(call("appLovinImpressionEvent", impression - "networkName").succeeded)
        call("adViewedEvent", emptyMap<String, Any>())
        assertTrue(call("unknownEvent").notImplemented)
        assertEquals(emptyList<Any?>(), eventsSent())
    }

    @Test
    fun repositoryHandsStatsEventsToItsCaller() {
        val events = mutableListOf<Pair<String, Bundle>>()
        val repository = PelririxRepository()
        repository.initialise({ name, bundle -> events += name to bundle }, activity)
        repository.appLovinImpressionEvent(0.25, "BANNER", "unit-1", "exact", "net-1")
        repository.adViewedEvent("unit-2")
        assertEquals(listOf("ad_impression", "ad_viewed"), events.map { it.first })
        val (impressionBundle, viewedBundle) = events.map { it.second }
        // Rebuilds a map from the bundle so keys and value types are compared with the channel
        // arguments. For example, revenue must stay the Double 0.25.
        assertEquals(impression, impressionBundle.keySet().associateWith { impressionBundle.get(it) })
        assertEquals("unit-2", viewedBundle.getString("adUnitId"))
    }
}
