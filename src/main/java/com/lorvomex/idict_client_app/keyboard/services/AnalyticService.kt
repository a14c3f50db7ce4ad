/*
 * initializeAnalytics must run before trackEvents. analytics is lateinit, so logging before it is
 * set throws UninitializedPropertyAccessException. Each event carries only its name and no
 * parameters.
 */
package com.lorvomex.idict_client_app.keyboard.services

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Records the keyboard's events with the app's analytics. The constructor only keeps the context:
 * KeyboardIME builds this before it has a base context.
 */
class AnalyticService(private val context: Context) {
    private lateinit var analytics: FirebaseAnalytics

    fun initializeAnalytics() {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun trackEvents(name: String) {
        analytics.logEvent(name, null)
    }
}
