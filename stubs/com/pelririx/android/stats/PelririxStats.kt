// Stands in for the Pelririx stats SDK (not served): turns dispatched ad events into stats events.
package com.pelririx.android.stats

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.pelririx.android.stats.ads.ApplovinImpressionProvider
import com.pelririx.android.stats.logging.StatsLogger

object PelririxStats {
    private val listeners = mutableListOf<(String, Bundle) -> Unit>()

    /** Turns on StatsLogger's file writing when the debug system property is set. */
    fun initialise(context: Context) {
        if (StatsLogger.isDebugEnabled()) StatsLogger.enableFileWriting(context, true)
    }

    fun listenToFirebaseEvents(listener: (String, Bundle) -> Unit) {
        listeners += listener
    }

    fun dispatchAdViewedEvent(adUnitId: String) {
        send("ad_viewed", Bundle().apply { putString("adUnitId", adUnitId) })
    }

    fun dispatchAdImpressionEvent(provider: ApplovinImpressionProvider) {
        send("ad_impression", Bundle().apply {
            putDouble("revenue", provider.impressionRevenue)
            putString("formatLabel", provider.adFormat.label)
            putString("adUnitId", provider.adUnitId)
            putString("precision", provider.precision)
            putString("networkName", provider.networkName)
        })
    }

    /** Logs the stats event and hands it to every registered listener. */
    private fun send(eventName: String, bundle: Bundle) {
        StatsLogger.writeLog(Log.DEBUG, "$eventName $bundle")
        listeners.forEach { it(eventName, bundle) }
    }
}
