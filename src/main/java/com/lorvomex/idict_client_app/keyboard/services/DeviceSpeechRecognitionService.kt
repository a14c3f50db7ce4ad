/*
 * Keeps at most one SpeechRecognizer. A start first tears down any earlier recogniser, then
 * creates a new one with a listener and begins free-form listening in the given locale. Only
 * readiness, speech start, errors and final results are acted on. Both errors and results destroy
 * the recogniser before reporting, so each start ends in at most one Done or Error.
 */
package com.lorvomex.idict_client_app.keyboard.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Listens through the device's SpeechRecognizer: the best result goes to [onSuccess], the
 * recogniser's states to [speechState] (Error on any error).
 */
class DeviceSpeechRecognitionService(
    private val context: Context,
    private val onSuccess: (String) -> Unit,
    private val speechState: (SpeechRecognizeState) -> Unit,
) {
    /**
     * Non-null only between a start and its end; stopSpeechRecognition destroys whatever this
     * holds.
     */
    private var recognizer: SpeechRecognizer? = null

    /** Starts listening in the language [speechCode], e.g. "en-GB". */
    fun startSpeechRecognition(speechCode: String) {
        // Destroying any earlier recogniser first keeps a repeated start from leaving two
        // recognisers listening.
        stopSpeechRecognition()
        val r = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = r
        r.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) = speechState(SpeechRecognizeState.Ready)
            override fun onBeginningOfSpeech() = speechState(SpeechRecognizeState.Listening)
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}

            override fun onError(error: Int) {
                stopSpeechRecognition()
                speechState(SpeechRecognizeState.Error)
            }

            override fun onResults(results: Bundle?) {
                stopSpeechRecognition()
                // Only the first entry of the result list is passed on. A missing bundle or an
                // empty list skips onSuccess but still reports Done.
                results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let(onSuccess)
                speechState(SpeechRecognizeState.Done)
            }
        })
        r.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechCode)
        )
    }

    /** Stops listening and frees the recogniser; does nothing when not listening. */
    fun stopSpeechRecognition() {
        recognizer?.destroy()
        recognizer = null
    }
}
