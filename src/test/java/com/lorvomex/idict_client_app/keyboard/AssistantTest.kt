/*
 * Exercises the keyboard assistant end to end. Each test builds a KeyboardHarness, saves a key and
 * settings through the "keyboard" channel, starts the IME, drives its buttons and reads the
 * EditText. Both API base URLs point at a LocalServicesServer that is started before each test and
 * stopped after it. Answers arrive asynchronously: answer polls the looper until the field
 * changes, and idle drains it for a fixed time when no change is expected.
 */
package com.lorvomex.idict_client_app.keyboard

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import androidx.core.view.children
import com.google.gson.Gson
import com.lorvomex.idict_client_app.R
import com.lorvomex.idict_client_app.keyboard.models.Language
import com.lorvomex.idict_client_app.keyboard.services.AssistantApiService
import com.lorvomex.idict_client_app.keyboard.services.LocalServicesServer
import com.lorvomex.idict_client_app.keyboard.services.SharedPrefsService
import com.lorvomex.idict_client_app.keyboard.services.TranslateApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    private val server = LocalServicesServer()
    private lateinit var h: KeyboardHarness
    /**
     * A getter, so it is read afresh each time and follows whatever harness start last put in h.
     */
    private val b get() = h.ime.binding!!

    @Before
    fun startServer() {
        val url = server.start()
        AssistantApiService.baseUrl = url
        TranslateApi.baseUrl = url
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the IME on [text] after the app saved the key "k" and the given settings. */
    private fun start(text: String, vararg settings: Pair<String, Map<String, Any>>) {
        h = KeyboardHarness(text)
        // Key and settings are saved before startIme, in the given order, so they are in place
        // when the IME comes up.
        h.dart.call("keyboard", "setOpenAiKey", mapOf("openAiKey" to "k"))
        settings.forEach { h.dart.call("keyboard", it.first, it.second) }
        h.startIme()
    }

    private fun text() = h.editText.text.toString()

    private fun visible(view: View) = view.visibility == View.VISIBLE

    /** Opens the assistant panel and taps the button [id] in it. */
    private fun tap(id: Int) {
        b.topButtonsView.logoButton.performClick()
        // single() fails the test unless topLayout holds exactly one AssistantLayout.
        b.topLayout.children.filterIsInstance<AssistantLayout>().single().findViewById<View>(id)!!.performClick()
    }

    /** Taps [id] and picks [item] from the popup it shows (its listener, as Robolectric's popup shows no list). */
    private fun choose(id: Int, item: String) {
        tap(id)
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        // The item's position is looked up in the popup's private adapter, and the private
        // listener is then called with it. A missing item makes first() throw.
        val adapter = ReflectionHelpers.getField<ListAdapter>(popup, "mAdapter")
        val position = (0 until adapter.count).first { adapter.getItem(it) == item }
        ReflectionHelpers.getField<AdapterView.OnItemClickListener>(popup, "mItemClickListener")
            .onItemClick(null, null, position, 0)
    }

    /** Runs [action] and waits until the field's text changes. */
    private fun answer(action: () -> Unit): String {
        val before = text()
        action()
        // idleUntil gives up after five seconds. A request that never returns therefore shows up
        // as unchanged text in the assertion that follows.
        h.idleUntil { text() != before }
        return text()
    }

    /**
     * Drains the looper 30 times, 10 ms apart (about 300 ms). It is used where the text must stay
     * the same and there is no change to wait for.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun translateReplacesTextShowingProgressUntilItArrives() {
        start("good morning")
        val translated = answer {
            b.topButtonsView.translateButton.performClick()
            assertTrue(visible(b.topButtonsView.progressBar))
        }
        // The expected translation is a bracketed lowercase tag before the text, for example "[de]
        // good morning". The actual text is passed as the message so a failed match shows it.
        assertTrue(translated, Regex("""\[[a-z-]+] good morning""").matches(translated))
        assertTrue(!visible(b.topButtonsView.progressBar))
    }

    @Test
    fun otherMessageStyleGivesOriginalThenTranslationUnderLanguageNames() {
        val all = Gson().fromJson(RuntimeEnvironment.getApplication().assets.open("languages.json").reader(), Array<Language>::class.java)
        // The from and to languages are written straight into preferences. They are taken from the
        // bundled languages.json so they match the app's own list.
        SharedPrefsService(RuntimeEnvironment.getApplication()).run {
            fromLanguage = all.first { it.name == "English" }
            toLanguage = all.first { it.name == "German" }
        }
        start("good morning", "saveMessageStyle" to mapOf("messageStyle" to "both"))
        // With style "both", the original comes first under the from-language name, then the
        // translation under the to-language name.
        assertEquals("English: good morning\nGerman: [de] good morning",
            answer { b.topButtonsView.translateButton.performClick() })
    }

    @Test
    fun eachAssistantActionReplacesTextWithAnswerToPromptCarryingIt() {
        start("")
        val actions = listOf<Pair<() -> Unit, String>>(
            { choose(R.id.paraphrase, "Formal") } to "paraphrase this text to make it Formal:\nsee you at noon",
            { choose(R.id.replayEmail, "Friendly") } to "you received such a letter by email:\n\"see you at noon\"\n" +
                "how would you respond to a letter in context Friendly",
            { tap(R.id.grammar) } to "Proofread this text:\nsee you at noon",
            { tap(R.id.continueWriting) } to "Continue writing this text:\nsee you at noon",
        )
        // Each action starts from the same text, so each expected prompt shows how that action
        // wraps it. The answer is "Answer to: " plus the prompt that was sent.
        for ((action, prompt) in actions) {
            h.editText.setText("see you at noon")
            assertEquals("Answer to: $prompt", answer(action))
        }
        assertTrue(!visible(b.topButtonsView.progressBar))
    }

    @Test
    fun textUnderEachMinimumShowsHintThatOkHides() {
        start("")
        val actions = listOf<Pair<() -> Unit, String>>(
            { choose(R.id.replayEmail, "Casual") } to "Hi there!",
            { choose(R.id.paraphrase, "Concise") } to "abc",
            { tap(R.id.grammar) } to "",
            { tap(R.id.continueWriting) } to "abcd",
        )
        // Each text is too short for its action: an empty string for grammar, four letters for
        // continue writing. The hint replaces the keys until OK is pressed.
        for ((action, short) in actions) {
            h.editText.setText(short)
            action()
            assertTrue(short, visible(b.emptyTextLayout.emptyText) && !visible(b.keyboardMain))
            b.emptyTextLayout.okButton.performClick()
            assertTrue(!visible(b.emptyTextLayout.emptyText) && visible(b.keyboardMain))
        }
        idle()
        // None of the actions sent a request, so the last text set is still there.
        assertEquals("abcd", text())
    }

    @Test
    fun thirdGrammarFixShowsPaywallUntilSubscribed() {
        start("teh cat")
        // Two grammar fixes are answered. The third tap shows the paywall instead of sending a
        // request.
        repeat(2) { answer { tap(R.id.grammar) } }
        val before = text()
        tap(R.id.grammar)
        assertTrue(visible(b.subscriptionLayout.subscriptionView))
        b.subscriptionLayout.Upgrade.performClick()
        assertEquals(Uri.parse("https://links.example/2zz5"),
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
        b.subscriptionLayout.notNowButton.performClick()
        assertTrue(!visible(b.subscriptionLayout.subscriptionView))
        idle()
        // idle gives any stray request time to land. Dismissing the paywall must leave the text
        // unchanged.
        assertEquals(before, text())

        // Once subscribed, the grammar limit no longer stops the request.
        h.dart.call("keyboard", "setSubscriptionState", mapOf("isSubscribed" to true))
        assertEquals("Answer to: Proofread this text:\n$before", answer { tap(R.id.grammar) })
    }

    @Test
    fun freeUsesFollowSavedCountsAndOnlyAnswersCount() {
        // continueWriting has zero free uses, so the first tap below hits the paywall straight
        // away. fixGrammar has exactly one.
        start("fix this text", "setFreemiumAccessCounts" to mapOf("fixGrammar" to 1, "continueWriting" to 0))
        tap(R.id.continueWriting)
        assertTrue(visible(b.subscriptionLayout.subscriptionView))
        b.subscriptionLayout.notNowButton.performClick()

        // A refused request (empty key) commits nothing and uses no free fix.
        h.dart.call("keyboard", "setOpenAiKey", mapOf("openAiKey" to ""))
        tap(R.id.grammar)
        idle()
        assertEquals("fix this text", text())
        h.dart.call("keyboard", "setOpenAiKey", mapOf("openAiKey" to "k"))
        // With the key restored, this answer spends the single free fix, so the next tap shows the
        // paywall.
        assertEquals("Answer to: Proofread this text:\nfix this text", answer { tap(R.id.grammar) })
        tap(R.id.grammar)
        assertTrue(visible(b.subscriptionLayout.subscriptionView))
    }

    @Test
    fun undoBringsBackTextFromBeforeLastActionOnce() {
        start("teh cat")
        answer { tap(R.id.grammar) }
        b.topButtonsView.backButton.performClick()
        assertEquals("teh cat", text())
        h.editText.setText("teh dog")
        // The first back already restored the earlier text, so a second back leaves the manual
        // edit in place.
        b.topButtonsView.backButton.performClick()
        assertEquals("teh dog", text())
    }

    @Test
    fun logoShowsAndCloseHidesAssistantPanel() {
        start("")
        val panel = b.topLayout.children.filterIsInstance<AssistantLayout>().single()
        val content = panel.findViewById<View>(R.id.assistantLayout)!!
        b.topButtonsView.logoButton.performClick()
        // Opening the panel hides the keys, and closing it shows them again.
        assertTrue(visible(panel) && visible(content) && !visible(b.keyboardMain))
        panel.findViewById<View>(R.id.close_button)!!.performClick()
        assertTrue(!visible(panel) && !visible(content) && visible(b.keyboardMain))
    }
}
