/*
 * Creates a short-lived recogniser on API 33 and above, asks it which languages it supports, and
 * destroys it in either callback before reporting. Replies arrive through the context's main
 * executor. Below API 33 the empty list is reported at once, inside locales.
 */
package com.lorvomex.idict_client_app.keyboard.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Asks the device's recogniser which languages it supports; the list (empty on error or before
 * API 33) goes to [onLocalesGot] on the main thread.
 */
class SpeechRecognitionSupportedLocalesService(
    private val context: Context,
    private val onLocalesGot: (List<String>) -> Unit,
) {
    fun locales() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return onLocalesGot(emptyList())
        val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer.checkRecognitionSupport(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            context.mainExecutor,
            object : RecognitionSupportCallback {
                override fun onSupportResult(support: RecognitionSupport) {
                    recognizer.destroy()
                    // On-device languages come first, then online ones. The lists are joined, not
                    // merged, so a language found in both appears twice.
                    onLocalesGot(support.installedOnDeviceLanguages + support.onlineLanguages)
                }

                override fun onError(error: Int) {
                    recognizer.destroy()
                    onLocalesGot(emptyList())
                }
            })
    }
}
