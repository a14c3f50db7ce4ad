/*
 * Backs a keyboard assistant panel that reads the whole text of the current input field, sends it
 * to a translation or assistant API, and replaces the field's text with the result when the
 * callback arrives. Each assistant action first checks subscription or freemium access and a
 * minimum text length, and sets LiveData flags the UI observes for the subscription prompt, the
 * empty-text hint and the progress bar. oldText keeps the text from before the last replacement,
 * so onTapBack can restore it once. Speech input runs in two steps: recognizeSpeech requests the
 * supported locales, then onLocalesGot checks access and starts recognition, and each recognized
 * result is committed at the cursor.
 */
package com.lorvomex.idict_client_app.keyboard.view_models

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorvomex.idict_client_app.keyboard.models.Language
import com.lorvomex.idict_client_app.keyboard.services.AnalyticService
import com.lorvomex.idict_client_app.keyboard.services.AssistantApiService
import com.lorvomex.idict_client_app.keyboard.services.DeviceSpeechRecognitionService
import com.lorvomex.idict_client_app.keyboard.services.FormatTextService
import com.lorvomex.idict_client_app.keyboard.services.FreemiumAccessService
import com.lorvomex.idict_client_app.keyboard.services.SharedPrefsService
import com.lorvomex.idict_client_app.keyboard.services.SpeechRecognitionSupportedLocalesService
import com.lorvomex.idict_client_app.keyboard.services.SpeechRecognizeState
import com.lorvomex.idict_client_app.keyboard.services.TranslateApi

import java.lang.ref.WeakReference

/**
 * The InputConnection is a var because resetAssistantViewModel swaps in the connection of a newly
 * bound field; every later read and write goes to whichever connection was set last.
 */
class AssistantViewModel(
    private var currentInputConnection: InputConnection,
    context: Context,
) : ViewModel() {

    //region live data
    val isAssistantVisible = MutableLiveData(false)
    val isProgressBarVisible = MutableLiveData(false)
    val isEmptyTextVisible = MutableLiveData(false)
    val isSubscriptionVisible = MutableLiveData(false)
    val isRecording = MutableLiveData(false)
    //endregion

    //region context
    private val contextReference = WeakReference(context)
    /**
     * Returns null once the Context has been collected, so callers use safe calls and skip
     * starting activities in that case.
     */
    private val context
        get() = contextReference.get()
    //endregion

    //region services
    private val onSuccess: (String) -> Unit = ::onGetRecognizedText
    private val speechState: (SpeechRecognizeState) -> Unit = ::speechState
    private val onLocalesGot: (List<String>) -> Unit = ::onLocalesGot

    private val speechRecognitionSupportedLocalesService =
        SpeechRecognitionSupportedLocalesService(context, onLocalesGot)
    private val analyticService = AnalyticService(context)
    private val speechRecognitionService =
        DeviceSpeechRecognitionService(context, onSuccess, speechState)
    private val assistantService = AssistantApiService()
    private val freemiumAccessService = FreemiumAccessService(context)
    private val sharedPrefsService = SharedPrefsService(context)
    private val formatTextService = FormatTextService(context)
    private val translationApi = TranslateApi()
    //endregion

    //region variables
    private var languageFrom: Language? = null
    //endregion

    //region private var
    private var oldText: String? = null
    //endregion

    init {
        // Runs once, when the view model is created.
        analyticService.initializeAnalytics()
    }

    /**
     * oldText is set before the empty check, so tapping send on an empty field still replaces any
     * earlier undo text with an empty string.
     */
    fun onSendButtonClick(languageFrom: Language?, languageTo: Language?) {
        val text = getExtractText()
        oldText = text
        if (text.isNotEmpty()) {

            isProgressBarVisible.value = true

            analyticService.trackEvents("translate")

            // A null language falls back to "en" as the source and "ru" as the target.
            translationApi.translate(
                text,
                languageFrom?.path ?: "en",
                languageTo?.path ?: "ru",
            ) { translatedText ->
                onTranslateSuccess(translatedText, languageFrom, languageTo)
                isProgressBarVisible.value = false
            }
        }
    }

    fun openSubscriptionScreen() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://links.example/2zz5")
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.let { ContextCompat.startActivity(it, i, null) }
    }

    /**
     * The request asks the editor for up to 10 lines and 10000 characters, but these are only
     * hints, so the editor may return more or less. Styles are requested but dropped by toString,
     * and the method returns an empty string when the editor returns null.
     */
    fun getExtractText(): String {
        val request = ExtractedTextRequest()
        request.token = 0
        request.flags = InputConnection.GET_EXTRACTED_TEXT_MONITOR
        request.hintMaxLines = 10
        request.hintMaxChars = 10000
        val text = currentInputConnection.getExtractedText(request, InputConnection.GET_TEXT_WITH_STYLES)
        return text?.text?.toString().orEmpty()
    }

    /**
     * Called for a new input field: it clears every visible flag and stops any running recognition
     * so that no stale state carries over.
     */
    fun resetAssistantViewModel(inputConnection: InputConnection) {
        currentInputConnection = inputConnection
        isEmptyTextVisible.value = false
        isSubscriptionVisible.value = false
        isProgressBarVisible.value = false
        isAssistantVisible.value = false
        isRecording.value = false
        speechRecognitionService.stopSpeechRecognition()
    }

    /**
     * The event is tracked before the access check, so blocked taps are counted too. Access is
     * refused only when both the subscription and the freemium check are false, and the freemium
     * usage is recorded only in the success callback.
     */
    fun onTapReply(replyContext: String) {
        analyticService.trackEvents("Reply_Email")
        val openAiApiKey = sharedPrefsService.getOpenAiKey()
        val subscriptionStatus = sharedPrefsService.getSubscriptionState()
        val freemiumStatus = freemiumAccessService.replyEmailFreemiumAccess()
        isAssistantVisible.value = false
        if (!subscriptionStatus && !freemiumStatus) {
            isSubscriptionVisible.value = true
            return
        }
        val text = getExtractText()
        // Reply needs at least 10 characters; for example, "Thanks!" has 7 and shows the
        // empty-text hint instead.
        if (text.length < 10) {
            isEmptyTextVisible.value = true
            return
        }
        isProgressBarVisible.value = true
        oldText = text
        assistantService.getAnswer(
            "you received such a letter by email:\n" +
                    "\"$text\"\n" +
                    "how would you respond to a letter in context $replyContext",
            "Bearer $openAiApiKey"
        ) { s ->
            isProgressBarVisible.value = false
            freemiumAccessService.setReplyUsageCount()
            // Passing Int.MAX_VALUE on both sides deletes all text before and after the cursor.
            // commitText with 1 then inserts the answer and leaves the cursor right after it.
            currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
            currentInputConnection.commitText(s, 1)
        }
    }

    /**
     * Same access and replacement flow as onTapReply, but the prompt asks for a paraphrase in the
     * given style.
     */
    fun onTapParaphrase(paraphraseContext: String) {
        analyticService.trackEvents("Paraphrase")
        val openAiApiKey = sharedPrefsService.getOpenAiKey()
        val subscriptionStatus = sharedPrefsService.getSubscriptionState()
        val freemiumStatus = freemiumAccessService.paraphraseFreemiumAccess()
        isAssistantVisible.value = false
        if (!subscriptionStatus && !freemiumStatus) {
            isSubscriptionVisible.value = true
            return
        }
        val text = getExtractText()
        // Paraphrase accepts 4 characters or more, so "Hey" (3) is rejected and "Hey!" (4) is
        // sent.
        if (text.length < 4) {
            isEmptyTextVisible.value = true
            return
        }
        isProgressBarVisible.value = true
        oldText = text
        assistantService.getAnswer(
            "paraphrase this text to make it $paraphraseContext:\n$text",
            "Bearer $openAiApiKey"
        ) { s ->
            isProgressBarVisible.value = false
            freemiumAccessService.setParaphraseUsageCount()
            currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
            currentInputConnection.commitText(s, 1)
        }
    }

    /**
     * Same flow as the other assistant actions; any non-empty text is accepted for proofreading.
     */
    fun onTapGrammar() {
        analyticService.trackEvents("Fix Grammar")
        val openAiApiKey = sharedPrefsService.getOpenAiKey()
        val subscriptionStatus = sharedPrefsService.getSubscriptionState()
        val freemiumStatus = freemiumAccessService.grammarFreemiumAccess()
        isAssistantVisible.value = false
        if (!subscriptionStatus && !freemiumStatus) {
            isSubscriptionVisible.value = true
            return
        }
        val text = getExtractText()
        if (text.isEmpty()) {
            isEmptyTextVisible.value = true
            return
        }
        isProgressBarVisible.value = true
        oldText = text
        assistantService.getAnswer(
            "Proofread this text:\n$text",
            "Bearer $openAiApiKey"
        ) { s ->
            isProgressBarVisible.value = false
            freemiumAccessService.setGrammarUsageCount()
            currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
            currentInputConnection.commitText(s, 1)
        }
    }

    /**
     * Same flow as the other actions; needs at least 5 characters, so "Hello" passes and "Hi" does
     * not.
     */
    fun onTapWriting() {
        analyticService.trackEvents("Continue Writing")
        val openAiApiKey = sharedPrefsService.getOpenAiKey()
        val subscriptionStatus = sharedPrefsService.getSubscriptionState()
        val freemiumStatus = freemiumAccessService.continueWritingFreemiumAccess()
        isAssistantVisible.value = false
        if (!subscriptionStatus && !freemiumStatus) {
            isSubscriptionVisible.value = true
            return
        }
        val text = getExtractText()
        if (text.length < 5) {
            isEmptyTextVisible.value = true
            return
        }
        isProgressBarVisible.value = true
        oldText = text
        assistantService.getAnswer(
            "Continue writing this text:\n" + text,
            "Bearer $openAiApiKey"
        ) { s ->
            isProgressBarVisible.value = false
            freemiumAccessService.setContinueWritingUsageCount()
            currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
            currentInputConnection.commitText(s, 1)
        }
    }

    /**
     * One-level undo: it puts back the text saved before the last replacement and then clears
     * oldText, so a second tap does nothing.
     */
    fun onTapBack() {
        if (oldText != null) {
            isProgressBarVisible.value = true
            analyticService.trackEvents("Undo")
            currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
            currentInputConnection.commitText(oldText, 1)
            isProgressBarVisible.value = false
            oldText = null
        }
    }

    /**
     * Toggles recording: the first tap starts the locale lookup, and the next tap stops
     * recognition. When the context is gone, the permission comparison is null against GRANTED,
     * which is false, so the else branch runs and its safe call does nothing.
     */
    fun recognizeSpeech(languageFrom: Language?) {
        // Kept so that onLocalesGot, which runs later, knows which speech code to use.
        this.languageFrom = languageFrom
        if (context?.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            if (isRecording.value == false) {
                speechRecognitionSupportedLocalesService.locales()
            } else {
                isRecording.value = false
                isProgressBarVisible.value = false
                speechRecognitionService.stopSpeechRecognition()
            }
        } else {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://links.example/AGse")
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.let { ContextCompat.startActivity(it, i, null) }
        }
    }

    /**
     * The field is read again here rather than using oldText, so the formatter compares the
     * translation with the field's text at the time the callback runs.
     */
    private fun onTranslateSuccess(
        translatedText: String,
        languageFrom: Language?,
        languageTo: Language?
    ) {
        val formattedText = formatTextService.formatText(
            oldText = getExtractText(),
            newText = translatedText,
            languageFrom = languageFrom,
            languageTo = languageTo,
        )
        currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
        currentInputConnection.commitText(formattedText, 1)
    }

    /**
     * The freemium usage is counted when recording starts, not when text is recognized. A missing
     * language falls back to "en-GB".
     */
    private fun onLocalesGot(locales: List<String>) {
        val subscriptionStatus = sharedPrefsService.getSubscriptionState()
        val freemiumStatus = freemiumAccessService.speechRecognitionFreemiumAccess()
        if (!subscriptionStatus && !freemiumStatus) {
            isSubscriptionVisible.value = true
        } else {
            freemiumAccessService.setSpeechRecognitionCount()
            isRecording.value = true
            isProgressBarVisible.value = true
            speechRecognitionService.startSpeechRecognition(
                speechCode = languageFrom?.speechCode ?: "en-GB"
            )
        }
    }

    /**
     * Recognized text is inserted at the cursor without clearing the field, so successive results
     * build on the existing text.
     */
    private fun onGetRecognizedText(recognizedText: String) {
        currentInputConnection.commitText(recognizedText, 1)
    }

    /**
     * Only Error resets the recording and progress flags; every other state leaves them as they
     * are until the user taps again or the view model is reset.
     */
    private fun speechState(speechState: SpeechRecognizeState) {
        when (speechState) {
            SpeechRecognizeState.Error -> {
                isRecording.value = false
                isProgressBarVisible.value = false
            }
            else -> {}
        }
    }
}
