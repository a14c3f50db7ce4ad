/*
 * Sends the text, source code, target code and plain-text format as JSON to baseUrl plus
 * /translate, asynchronously through OkHttp. On a 2xx reply, the translatedText field is posted to
 * the main looper for the callback. A network failure, a non-2xx status or a body without that
 * field leads to no callback.
 */
package com.lorvomex.idict_client_app.keyboard.services

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Asks a LibreTranslate-style service (POST /translate); a failed request delivers nothing.
 */
class TranslateApi {
    /**
     * One client per instance, so calls made through it share OkHttp's connection pool and
     * threads.
     */
    private val client = OkHttpClient()

    /** Hands the translation of [text] from code [from] to code [to] to [callback] on the main thread. */
    fun translate(text: String, from: String, to: String, callback: (String) -> Unit) {
        val body = mapOf("q" to text, "source" to from, "target" to to, "format" to "text")
        val request = Request.Builder()
            .url("$baseUrl/translate")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) return
                    // Example: the body {"translatedText":"bonjour"} hands "bonjour" to the
                    // callback.
                    val translated = JsonParser.parseString(it.body!!.string()).asJsonObject["translatedText"].asString
                    Handler(Looper.getMainLooper()).post { callback(translated) }
                }
            }
        })
    }

    companion object {
        /** The service's address, without a trailing slash. */
        var baseUrl = "https://libretranslate.com"
    }
}
