// Stands in for the OpenAI-style chat-completions service and the LibreTranslate-style translation
// service: a local HTTP server on 127.0.0.1 answering from what it receives.
package com.lorvomex.idict_client_app.keyboard.services

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * The chat answer is "Answer to: <prompt>" (refused with 401 when the bearer key is empty); the
 * translation of q into target is "[target] q".
 */
class LocalServicesServer {
    private var server: HttpServer? = null

    /** Starts on a free port and returns the base URL, e.g. "http://127.0.0.1:40123". */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/v1/chat/completions") { ex ->
            val key = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").trim()
            if (key.isEmpty()) return@createContext reply(ex, 401, mapOf("error" to "empty API key"))
            val prompt = read(ex).getAsJsonArray("messages").last().asJsonObject["content"].asString
            val message = mapOf("role" to "assistant", "content" to "Answer to: $prompt")
            reply(ex, 200, mapOf("choices" to listOf(mapOf("index" to 0, "message" to message))))
        }
        s.createContext("/translate") { ex ->
            val body = read(ex)
            // The source language is ignored, unlike LibreTranslate, which translates q from
            // source into target.
            reply(ex, 200, mapOf("translatedText" to "[${body["target"].asString}] ${body["q"].asString}"))
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun read(ex: HttpExchange): JsonObject =
        JsonParser.parseString(ex.requestBody.readBytes().decodeToString()).asJsonObject

    private fun reply(ex: HttpExchange, code: Int, body: Any) {
        val bytes = Gson().toJson(body).encodeToByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
