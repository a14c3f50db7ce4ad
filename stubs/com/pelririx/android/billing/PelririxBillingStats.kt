// Stands in for the Pelririx billing stats SDK (not served); it only logs its start.
package com.pelririx.android.billing

import android.content.Context
import android.util.Log
import com.pelririx.android.stats.logging.StatsLogger

object PelririxBillingStats {
    fun initialise(context: Context) {
        StatsLogger.writeLog(Log.DEBUG, "billing stats initialised for ${context.packageName}")
    }
}
