/*
 * Checks the language picker that the language button opens over the keys. The from list holds
 * only languages with a keyboard and the to list holds all languages. Choosing an item swaps the
 * keys or a flag and closes the picker. The field initialisers create one harness and IME per
 * test; ime is reassigned when a test restarts the service, and the helpers always read the
 * current one. Choices persist, and recent picks lead the lists.
 */
package com.lorvomex.idict_client_app.keyboard

import android.view.View
import android.widget.ListView
import androidx.arch.core.internal.SafeIterableMap
import androidx.core.view.children
import com.google.gson.Gson
import com.lorvomex.idict_client_app.R
import com.lorvomex.idict_client_app.keyboard.models.Language
import com.lorvomex.idict_client_app.keyboard.view_models.AssistantViewModel
import com.pellaria.libkeyboard.ui.main.ItemMainKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {
    private val harness = KeyboardHarness()
    private var ime = harness.startIme()

    /**
     * Null when the picker is closed, as choosing or closing removes it from topLayout.
     */
    private fun picker() = ime.binding!!.topLayout.children.filterIsInstance<LanguagesLayout>().singleOrNull()

    private fun open(): LanguagesLayout {
        ime.binding!!.topButtonsView.languageLayout.performClick()
        return picker()!!
    }

    /**
     * Each call presses the language button again, so it returns a list from a newly opened
     * picker.
     */
    private fun list(side: Int) = open().findViewById<ListView>(side)

    private fun ListView.names() = (0 until adapter.count).map { adapter.getItem(it) as String }

    private fun choose(side: Int, name: String) {
        val list = list(side)
        // The name must be in the list, since indexOf gives -1 otherwise.
        val position = list.names().indexOf(name)
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    private fun flag(from: Boolean): Int {
        val top = ime.binding!!.topButtonsView
        // Flags are compared by the resource id their drawable was created from, for example
        // R.drawable.de for German.
        return shadowOf((if (from) top.imageFrom else top.imageTo).drawable).createdFromResId
    }

    private fun labels(keyboard: ItemMainKeyboard) = keyboard.mKeys.map { it.label }

    @Test
    fun languageButtonOpensPickerWithKeyboardLanguagesFromAndAllTo() {
        val all = Gson().fromJson(ime.assets.open("languages.json").reader(), Array<Language>::class.java)
        val picker = open()
        assertEquals(View.GONE, ime.binding!!.keyboardMain.visibility)
        assertEquals(all.filter { it.isKeyboardAdded }.map { it.name }.sorted(),
            picker.findViewById<ListView>(R.id.languageFrom).names())
        assertEquals(all.map { it.name }.sorted(), picker.findViewById<ListView>(R.id.languageTo).names())
    }

    @Test
    fun choosingGermanSwapsKeysAndFromFlag() {
        choose(R.id.languageFrom, "German")
        // The expected keys come from a keyboard built from the German layout with the IME's own
        // enter key type, so only the layout can differ.
        assertEquals(labels(ItemMainKeyboard(ime, R.xml.german_keyboard, ime.enterKeyType)), labels(ime.keyboard!!))
        assertEquals(R.drawable.de, flag(from = true))
        assertNull(picker())
    }

    @Test
    fun choosingToLanguageChangesToFlagAndKeepsEnglishFrom() {
        choose(R.id.languageTo, "French")
        assertEquals(R.drawable.fr, flag(from = false))
        assertEquals(R.drawable.gb, flag(from = true))
    }

    @Test
    fun choicesOutliveServiceRestartAndLeadTheirLists() {
        choose(R.id.languageFrom, "German")
        choose(R.id.languageTo, "French")
        // A second startIme replaces the service on the same field. Flags, keys and list order
        // must all come back from the saved choices.
        ime = harness.startIme()
        assertEquals(R.drawable.de, flag(from = true))
        assertEquals(R.drawable.fr, flag(from = false))
        assertEquals(labels(ItemMainKeyboard(ime, R.xml.german_keyboard, ime.enterKeyType)), labels(ime.keyboard!!))
        assertEquals("German", list(R.id.languageFrom).names().first())
        assertEquals("French", picker()!!.findViewById<ListView>(R.id.languageTo).names().first())
    }

    @Test
    fun closeButtonClosesPickerAndShowsKeys() {
        open().findViewById<View>(R.id.close_button).performClick()
        assertNull(picker())
        assertEquals(View.VISIBLE, ime.binding!!.keyboardMain.visibility)
    }

    @Test
    fun latestChoiceLeadsThenEarlierOnesThenTheRestByName() {
        listOf("Spanish", "German", "Russian").forEach { choose(R.id.languageFrom, it) }
        // The newest choice comes first (Russian, German, Spanish), followed by the rest
        // alphabetically, starting at Bulgarian.
        assertEquals(listOf("Russian", "German", "Spanish", "Bulgarian", "Catalan"), list(R.id.languageFrom).names().take(5))
        // The to side was recorded too: Russian, the default target while none was chosen.
        assertEquals("Russian", picker()!!.findViewById<ListView>(R.id.languageTo).names().first())
    }

    @Test
    fun choosingAnEarlierLanguageAgainMovesItToTheFrontOnce() {
        listOf("Spanish", "German", "Spanish").forEach { choose(R.id.languageFrom, it) }
        val names = list(R.id.languageFrom).names()
        // Choosing Spanish again moves it ahead of German without adding a second entry.
        assertEquals(listOf("Spanish", "German", "Bulgarian"), names.take(3))
        assertEquals(1, names.count { it == "Spanish" })
    }

    @Test
    fun newLanguagesAndReopeningAddNoAssistantObservers() {
        // The view model is a private IME field. mObservers is the private observer map inside
        // each LiveData, so its size counts the attached observers.
        val viewModel = ReflectionHelpers.getField<AssistantViewModel>(ime, "assistantViewModel")
        fun observers() = listOf(viewModel.isEmptyTextVisible, viewModel.isProgressBarVisible, viewModel.isSubscriptionVisible,
            viewModel.isAssistantVisible, viewModel.isRecording).map { ReflectionHelpers.getField<SafeIterableMap<*, *>>(it, "mObservers").size() }
        val atStart = observers()
        listOf("Spanish", "German").forEach { choose(R.id.languageFrom, it) }
        // Language changes plus a new start of the input view must not attach the observers a
        // second time.
        ime.onStartInputView(ime.currentInputEditorInfo, false)
        assertEquals(atStart, observers())
    }
}
