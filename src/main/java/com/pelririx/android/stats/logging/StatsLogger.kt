/*
 * Sends the library's log messages to logcat under one tag and, when file writing is switched on,
 * also keeps them in a bounded text file in the app's files directory. writeLog() hands each
 * message to logcatLogger, which splits messages over 3500 characters into labelled chunks and,
 * for each chunk, calls Log and launches a background coroutine for writeToFile(). The file starts
 * with a line-index header; once it holds 1000 entries, new entries overwrite the oldest in turn.
 * enableFileWriting() sets the context and the flag that writeToFile() checks, so no file is
 * touched before it runs.
 */
package com.pelririx.android.stats.logging

import android.content.Context
import android.os.Build
import android.util.Log

import java.lang.ref.WeakReference
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.io.path.writeText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object StatsLogger {
    var enableFixedTagName = false
    private const val TAG_CHAR_LIMIT = 23
    private const val MESSAGE_CHAR_LIMIT = 3500
    private const val SYSTEM_PROP_NAME = "android.os.SystemProperties"
    private const val PELRIRIX_STATS_SYSTEM_PROP_KEY = "debug.com.pelririx.android.stats"
    private const val FILE_NAME = "stats-log.txt"
    private const val MAX_FILE_LOG_LINES = 1000
    private var fileWritingEnabled = false
    private lateinit var context : WeakReference<Context>
    private val fileLock = Mutex()

    interface LogInterceptor {
        fun onLog(level: Int, tag: String, message: String, error: Throwable? = null)
    }

    /**
     * Reads the hidden SystemProperties.get(String) through reflection; any non-empty value means
     * true, while a reflection failure leaves the value null and gives false.
     */
    private fun getSystemStatsDebugProperty(): Boolean {
        var propertyValue: String? = null
        try {
            val propertyClass = Class.forName(SYSTEM_PROP_NAME)
            val method = propertyClass.getMethod("get", String::class.java)
            propertyValue = method.invoke(null, PELRIRIX_STATS_SYSTEM_PROP_KEY) as String
        } catch (e: Exception) {
            loge(e) { "Failed to read system property: ${e.message}" }
        }
        return !propertyValue.isNullOrEmpty()
    }

    /**
     * Entry lines sit at indexes 1 to MAX_FILE_LOG_LINES after the header at 0, so the pointer
     * wraps from 1000 back to 1, while 5 gives 6.
     */
    private fun nextLineIndex(index: Int): Int {
        return if (index < MAX_FILE_LOG_LINES) index + 1 else 1
    }

    private val logcatLogger: LogInterceptor = object: LogInterceptor {
        override fun onLog(level: Int, tag: String, message: String, error: Throwable?) {
            // writes one message to logcat and, if enabled, to the log file
            fun printLog(level: Int, tag: String, message: String, error: Throwable?) {
                // Levels other than these five print nothing to logcat, but the file write below
                // still runs.
                when (level) {
                    Log.VERBOSE -> Log.v(tag, message, error)
                    Log.DEBUG -> Log.d(tag, message, error)
                    Log.ERROR -> Log.e(tag, message, error)
                    Log.WARN -> Log.w(tag, message, error)
                    Log.INFO -> Log.i(tag, message, error)
                }
                if(fileWritingEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Each message starts its own coroutine, so file writes run off the caller's
                    // thread and their order is not fixed; the lock lets one write at a time read
                    // and rewrite the file.
                    CoroutineScope(Dispatchers.IO).launch { fileLock.withLock { writeToFile(tag, message) } }
                }
            }

            if (message.length > MESSAGE_CHAR_LIMIT) {
                // chunkCount is the index of the last chunk: a 7001-character message gives 7000 /
                // 3500 = 2, so chunks 0, 1 and 2 cover [0,3500), [3500,7000) and [7000,7001), each
                // labelled "chunk i of 2"; the same error is printed with every chunk.
                val chunkCount: Int = (message.length - 1) / MESSAGE_CHAR_LIMIT     // integer division
                for (i in 0..chunkCount) {
                    val max: Int = MESSAGE_CHAR_LIMIT * (i + 1)
                    val chunkTag = StringBuilder().apply {
                        append("chunk ")
                        append(i)
                        append(" of ")
                        append(chunkCount)
                        append(": ")
                        if (i != 0) {
                            append("\n")
                        }
                        if (max >= message.length) {
                            append(message.substring(MESSAGE_CHAR_LIMIT * i))
                        } else {
                            append(message.substring(MESSAGE_CHAR_LIMIT * i, max))
                        }
                        append("\n")
                    }.toString()
                    printLog(level, tag, chunkTag, error)
                }
            } else {
                printLog(level, tag, message, error)
            }
        }
    }

    private suspend fun writeToFile(tag: String, msg: String){
        if(fileWritingEnabled) {
            val ctx = this.context.get()
            if (ctx != null) {
                // get date to be displayed in file
                val currentDate = Date(System.currentTimeMillis())
                val dateFormat = "dd/MM-yyyy HH:mm:ss:SSS"
                val dateString: String = SimpleDateFormat(
                    dateFormat, Locale.ENGLISH
                ).format(currentDate)

                try {
                    val filePath: Path = Paths.get("${ctx.filesDir}/${FILE_NAME}")

                    val lineToAppend = "$dateString; Tag: $tag; Message: $msg\n"
                    // A new file starts with the header pointing at entry 1, which stays the
                    // oldest entry while the file is still growing.
                    if (!Files.exists(filePath)) {
                        filePath.writeText(
                            "line-index=1\n",
                            Charsets.UTF_8,
                            StandardOpenOption.CREATE
                        )
                    }

                    val lines = Files.readAllLines(filePath, Charsets.UTF_8).toMutableList()

                    // The size counts the header, so appending continues until the file holds the
                    // header plus 1000 entries; the next write switches to overwriting.
                    if (lines.size <= MAX_FILE_LOG_LINES) {

                        filePath.writeText(
                            lineToAppend,
                            Charsets.UTF_8,
                            StandardOpenOption.APPEND
                        )

                    } else {
                        try {
                            val lineIndex = lines.first().substringAfterLast("=").toInt()
                            lines[lineIndex] = lineToAppend.removeSuffix("\n")

                            lines[0] =
                                "line-index=${nextLineIndex(lineIndex)}"

                            // The header and the first MAX_FILE_LOG_LINES entries are written back.
                            val toWrite = lines.subList(0, MAX_FILE_LOG_LINES + 1)
                            Log.d("TAG", "writeToFile: List size ${toWrite.size}")

                            Files.write(
                                filePath,
                                toWrite ,
                                Charsets.UTF_8,
                                StandardOpenOption.TRUNCATE_EXISTING
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else Log.w("writeToFile", "Context is null")
        }else Log.w("writeToFile", "Filewriting not enabled")
    }

    /**
     * Passing false stops later writes, including coroutines already launched, since writeToFile()
     * checks the flag again; only a weak reference is held, so once the context is collected each
     * write logs a warning instead.
     */
    fun enableFileWriting(ctx: Context, enabled: Boolean){
        context = WeakReference(ctx)
        fileWritingEnabled = enabled
    }

    /**
     * Reads the property on every call; nothing is cached.
     */
    fun isDebugEnabled(): Boolean{
        return getSystemStatsDebugProperty()
    }

    /**
     * Every message goes out under the tag "Pelririx".
     */
    fun writeLog(level: Int, message: String, error: Throwable? = null) {
        logcatLogger.onLog(
            level,
            "Pelririx",
            message,
            error
        )
    }
}
