/*
 * Drives the microphone button through Robolectric's SpeechRecognizer shadow. start saves English
 * as the from-language, optionally grants RECORD_AUDIO, sets the free speech count through the
 * channel, and only then starts the IME. tapMicrophone answers the recogniser's language-support
 * query with an installed en-GB. Tests then trigger results or errors on the shadow and drain the
 * looper before checking the text, the microphone icon and the progress bar.
 */
package com.lorvomex.idict_client_app.keyboard

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionSupport
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import com.google.gson.Gson
import com.lorvomex.idict_client_app.R
import com.lorvomex.idict_client_app.keyboard.models.Language
import com.lorvomex.idict_client_app.keyboard.services.SharedPrefsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var h: KeyboardHarness
    private val top get() = h.ime.binding!!.topButtonsView

    /** Starts the IME on "Note: " with English as from-language, RECORD_AUDIO granted if [granted]. */
    private fun start(granted: Boolean = true, speechUses: Int = 2) {
        val all = Gson().fromJson(app.assets.open("languages.json").reader(), Array<Language>::class.java)
        SharedPrefsService(app).fromLanguage = all.first { it.name == "English" }
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        h = KeyboardHarness("Note: ")
        h.dart.call("keyboard", "setFreemiumAccessCounts", mapOf("speechRecognition" to speechUses))
        h.startIme()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun icon() = shadowOf(top.microphone.drawable).createdFromResId

    /** Taps the microphone; the device recogniser answers the supported-languages question. */
    private fun tapMicrophone(): SpeechRecognizer {
        top.microphone.performClick()
        val support = RecognitionSupport.Builder().setInstalledOnDeviceLanguages(listOf("en-GB")).build()
        // The support result lists en-GB as installed on the device. The first test expects
        // English to be heard in that tag.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerSupportResult(support)
        idle()
        return ShadowSpeechRecognizer.getLatestSpeechRecognizer()
    }

    @Test
    fun microphoneListensInFromLanguageInsertsResultAndSecondTapStops() {
        start()
        val first = tapMicrophone()
        // The from-language English is sent to the recogniser as the en-GB tag from the support
        // result.
        assertEquals("en-GB", shadowOf(first).lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals(R.drawable.record, icon())
        top.microphone.performClick()
        // The second tap destroys the running recogniser and puts the microphone icon back.
        assertTrue(shadowOf(first).isDestroyed)
        assertEquals(R.drawable.microphone, icon())

        val second = tapMicrophone()
        shadowOf(second).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("buy milk", "by milk"))
        })
        // Only the first candidate, "buy milk", is inserted, after the existing "Note: " text.
        idle()
        assertEquals("Note: buy milk", h.editText.text.toString())
    }

    @Test
    fun recogniserErrorResetsIconAndProgress() {
        start()
        val recognizer = tapMicrophone()
        assertEquals(View.VISIBLE, top.progressBar.visibility)
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        assertEquals(R.drawable.microphone, icon())
        assertEquals(View.GONE, top.progressBar.visibility)
    }

    @Test
    fun pastFreeCountShowsPaywallInsteadOfListening() {
        // With one free use, the first tap spends it even though it ends in an error.
        start(speechUses = 1)
        shadowOf(tapMicrophone()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        // The second tap gets a support answer but starts no listening, so its recogniser records
        // no intent.
        assertNull(shadowOf(tapMicrophone()).lastRecognizerIntent)
        assertEquals(View.VISIBLE, h.ime.binding!!.subscriptionLayout.subscriptionView.visibility)
        assertEquals(R.drawable.microphone, icon())
    }

    @Test
    fun withoutPermissionMicrophoneOpensHelpLink() {
        start(granted = false)
        top.microphone.performClick()
        // Without RECORD_AUDIO, the tap opens a help link instead of listening.
        assertEquals(Uri.parse("https://links.example/AGse"), shadowOf(app).nextStartedActivity.data)
    }
}
