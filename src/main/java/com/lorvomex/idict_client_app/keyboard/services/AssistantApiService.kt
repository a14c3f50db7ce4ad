/*
 * Builds a one-message chat request as JSON and posts it asynchronously with OkHttp to baseUrl
 * plus /v1/chat/completions. On a 2xx reply it reads choices[0].message.content and hands it to
 * the callback through a main-looper Handler. The callback is not called on a network failure, on
 * a non-2xx status or on a body of another shape.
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
 * Asks an OpenAI-style chat-completions service; a failed request delivers nothing.
 */
class AssistantApiService {
    private val client = OkHttpClient()

    /** Sends [prompt] as the user message and hands the answer's text to [callback] on the main thread. */
    fun getAnswer(prompt: String, authorization: String, callback: (String) -> Unit) {
        // The model name is fixed here, and only the prompt varies.
        val body = mapOf("model" to "gpt-3.5-turbo", "messages" to listOf(mapOf("role" to "user", "content" to prompt)))
        // The authorization string is sent exactly as given, so the caller supplies any scheme
        // prefix.
        val request = Request.Builder()
            .url("$baseUrl/v1/chat/completions")
            .header("Authorization", authorization)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return.
                response.use {
                    if (!it.isSuccessful) return
                    val answer = JsonParser.parseString(it.body!!.string()).asJsonObject
                        .getAsJsonArray("choices")[0].asJsonObject
                        .getAsJsonObject("message")["content"].asString
                    Handler(Looper.getMainLooper()).post { callback(answer) }
                }
            }
        })
    }

    companion object {
        /** The service's address, without a trailing slash. */
        var baseUrl = "https://api.openai.com"
    }
}
