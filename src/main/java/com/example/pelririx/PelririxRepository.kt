/*
 * Offers the same stats calls as PelririxPlugin to native Kotlin callers, taking plain arguments
 * and a callback instead of channel messages. Unlike the plugin, initialise also starts
 * PelririxStats itself, then billing, then the Firebase listener.
 */
package com.example.pelririx

import android.content.Context
import android.os.Bundle
import com.pelririx.android.billing.PelririxBillingStats
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.ads.AdFormat
import com.pelririx.android.stats.ads.ApplovinImpressionProvider

/**
 * Offers the same stats calls as PelririxPlugin, taking plain Kotlin arguments instead of a
 * MethodCall.
 */
class PelririxRepository(

) {
    fun initialise(fireBaseEvent: (
        eventName: String,
        bundle: Bundle
    ) -> Unit, context: Context) {
        // Stats and billing are initialised before the listener is registered. Each event reaches
        // fireBaseEvent with its raw bundle: there is no map copy, no added eventName and no
        // thread switch.
        PelririxStats.initialise(context = context)
        PelririxBillingStats.initialise(context)
        PelririxStats.listenToFirebaseEvents { eventName, bundle ->
            fireBaseEvent(eventName, bundle)
        }
    }

    fun adViewedEvent(adUnitId: String) {
        PelririxStats.dispatchAdViewedEvent(adUnitId)
    }

    fun appLovinImpressionEvent(revenue: Double, formatLabel: String, adUnitId: String, precision: String, networkName: String) {
        PelririxStats.dispatchAdImpressionEvent(
            ApplovinImpressionProvider(
                impressionRevenue = revenue,
                adFormat = AdFormat.Custom(label = formatLabel),
                adUnitId = adUnitId,
                precision = precision,
                networkName = networkName
            )
        )
    }
}
