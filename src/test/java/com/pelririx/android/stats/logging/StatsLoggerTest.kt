/*
 * Exercises StatsLogger's debug switch, its rotating log file and its chunking of long logcat
 * messages. The file opens with a line-index=N header naming the entry line the next write
 * replaces once 1000 entries are held; each write then advances the index, wrapping from 1000 back
 * to 1. Tests read the file by polling, and @After switches file writing off because that setting
 * outlasts each test.
 */
package com.pelririx.android.stats.logging

import android.util.Log
import com.example.pelririx.PelririxRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemProperties
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatsLoggerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val file = File(app.filesDir, "stats-log.txt")

    @After
    fun stopFileWriting() = StatsLogger.enableFileWriting(app, false)

    /** Polls (max 5 s) until the log file's lines satisfy [done]. */
    private fun fileLines(done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 5000
        // Stops once the file exists and satisfies done, or after five seconds; on timeout it
        // returns whatever the file holds, so the assertions that follow report the failure.
        while (System.currentTimeMillis() < end && !(file.exists() && done(file.readLines()))) Thread.sleep(10)
        return if (file.exists()) file.readLines() else emptyList()
    }

    @Test
    fun debugStatsStartWritingTheLogFile() {
        StatsLogger.writeLog(Log.DEBUG, "before")
        assertFalse(StatsLogger.isDebugEnabled())
        ShadowSystemProperties.override("debug.com.pelririx.android.stats", "1")
        assertTrue(StatsLogger.isDebugEnabled())
        // File writing is never enabled directly in this test; it has to follow from initialising
        // the repository with the property set.
        PelririxRepository().initialise({ _, _ -> }, app)
        PelririxRepository().adViewedEvent("unit-9")
        val lines = fileLines { it.any { "unit-9" in it } }
        assertEquals("line-index=1", lines[0])
        assertTrue(lines.any { it.matches(Regex(".+; Tag: Pelririx; Message: ad_viewed .*unit-9.*")) })
        assertFalse(lines.any { "before" in it })
    }

    @Test
    fun fullFileOverwritesTheLineAtItsIndex() {
        // A full file whose header points at the first entry.
        file.writeText("line-index=1\n" + (1..1000).joinToString("") { "old $it\n" })
        StatsLogger.enableFileWriting(app, true)
        StatsLogger.writeLog(Log.INFO, "new")
        val lines = fileLines { "old 999" in it && it[0] == "line-index=2" }
        assertEquals("line-index=2", lines[0])
        assertTrue(lines[1].endsWith("Message: new"))
        // Membership is by whole line, so old 10 to old 1000 don't match old 1; only the first
        // entry was replaced.
        assertTrue("old 2" in lines && "old 1" !in lines)
    }

    @Test
    fun rotationKeepsAThousandEntriesAndWrapsFromTheLastLine() {
        file.writeText("line-index=999\n" + (1..1000).joinToString("") { "old $it\n" })
        StatsLogger.enableFileWriting(app, true)
        StatsLogger.writeLog(Log.INFO, "new")
        // Waiting here fixes the order of the two writes.
        fileLines { it.firstOrNull() == "line-index=1000" }
        StatsLogger.writeLog(Log.INFO, "newer")
        val lines = fileLines { it.firstOrNull() == "line-index=1" && it.size == 1001 }
        assertEquals(1001, lines.size)
        assertEquals("line-index=1", lines[0])
        // The first write replaced old 999 and moved the index to 1000; the second replaced old
        // 1000 and wrapped the index to 1.
        assertTrue(lines[999].endsWith("Message: new") && lines[1000].endsWith("Message: newer"))
    }

    @Test
    fun messagesLoggedTogetherAllReachTheFullFile() {
        file.writeText("line-index=1\n" + (1..1000).joinToString("") { "old $it\n" })
        StatsLogger.enableFileWriting(app, true)
        (1..20).forEach { StatsLogger.writeLog(Log.INFO, "message $it") }
        val lines = fileLines { it.firstOrNull() == "line-index=21" && it.size == 1001 }
        assertEquals("line-index=21", lines[0])
        // Compared as sets, so only the arrival of all twenty is asserted, not their order.
        assertEquals((1..20).map { "message $it" }.toSet(), lines.drop(1).take(20).map { it.substringAfter("Message: ") }.toSet())
    }

    @Test
    fun longMessagesAreSplitIntoChunks() {
        StatsLogger.writeLog(Log.WARN, "x".repeat(3500))
        StatsLogger.writeLog(Log.WARN, "a".repeat(3500) + "b".repeat(3500) + "c".repeat(10))
        // 3500 characters pass whole; the 7010-character message becomes chunks 0 to 2, each
        // labelled with the last index, each later chunk starting with a newline and every chunk
        // ending with one.
        assertEquals(listOf("x".repeat(3500), "chunk 0 of 2: " + "a".repeat(3500) + "\n",
            "chunk 1 of 2: \n" + "b".repeat(3500) + "\n", "chunk 2 of 2: \n" + "c".repeat(10) + "\n"),
            ShadowLog.getLogsForTag("Pelririx").map { it.msg })
    }
}
