/*
 * Forwards to StatsLogger.writeLog at error level with the message text and the optional
 * throwable.
 */
package com.pelririx.android.stats.logging

import android.util.Log

/** Logs an error through StatsLogger; the message is built only when logged. */
internal fun loge(error: Throwable? = null, message: () -> String) {
    StatsLogger.writeLog(Log.ERROR, message(), error)
}
