/*
 * Keeps the keyboard's chosen source and target languages and the two lists a user picks them
 * from. init() must run first: it builds the SharedPrefsService from the weakly held context,
 * restores the saved pair into the LiveData and loads languages.json from assets into the lists.
 * changeLanguage() then publishes a new pair, stores it in the preferences and re-sorts both
 * lists, so each is alphabetical with recently used names moved to the top.
 */
package com.lorvomex.idict_client_app.keyboard.view_models

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorvomex.idict_client_app.keyboard.models.Language
import com.lorvomex.idict_client_app.keyboard.services.SharedPrefsService
import com.google.gson.Gson

import java.lang.ref.WeakReference

class LanguageViewModel(appContext: Context) : ViewModel() {
    private val contextReference = WeakReference(appContext)
    private val context: Context? get() = contextReference.get()
    /**
     * Set only in init() while the context is still alive; calling changeLanguage() before a
     * successful init() throws because this is still uninitialized.
     */
    private lateinit var sharedPrefsService: SharedPrefsService

    val isLanguagesHidden = MutableLiveData(false)
    private val _languageFromList: MutableList<Language> = mutableListOf()
    private val _languageToList: MutableList<Language> = mutableListOf()
    private var _languageFrom = MutableLiveData<Language>()
    private var _languageTo = MutableLiveData<Language>()
    val languageFrom: LiveData<Language> get() = _languageFrom
    val languageTo: LiveData<Language> get() = _languageTo
    val languageFromList: List<Language> get() = _languageFromList
    val languageToList: List<Language> get() = _languageToList

    /**
     * Sets LiveData values directly, so it must run on the main thread; the re-sort reads the
     * recent lists from the preferences after the pair is stored.
     */
    fun changeLanguage(languageFrom: Language, languageTo: Language) {
        _languageFrom.value = languageFrom
        _languageTo.value = languageTo
        sharedPrefsService.run {
            this.toLanguage = languageTo
            this.fromLanguage = languageFrom
        }
        sortLanguages()
    }

    fun init() {
        context?.let {
            sharedPrefsService = SharedPrefsService(it)
            sharedPrefsService.languageFrom?.let { _languageFrom.value = it }
            sharedPrefsService.languageTo?.let { _languageTo.value = it }

            loadData()
        }
    }

    private fun loadData() {
        val gson = Gson()
        val jsonString: String
        try {
            val ctx = context ?: return
            jsonString = ctx.assets.open("languages.json").bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // A parse failure is caught below and leaves both lists unchanged; the source list
            // only takes languages whose isKeyboardAdded is true, while the target list takes all
            // of them.
            val languages: Array<Language> = gson.fromJson(jsonString, Array<Language>::class.java)
            val languageList = languages.toList()
            _languageFromList.addAll(languageList.filter { it.isKeyboardAdded })
            _languageToList.addAll(languageList)
            sortLanguages()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sortLanguages() {
        sortFromLanguageList()
        sortToRecentLanguages()
    }

    private fun sortFromLanguageList() {
        val fromRecentList = sharedPrefsService.fromRecentLanguages
        if (_languageFromList.size > 1) _languageFromList.sortBy { it.name }
        // Each recent name found moves to index 0, so the last recent name ends up first: with [A,
        // B, C] and recent [C, A], C gives [C, A, B], then A gives [A, C, B]. Names not in the
        // list are skipped.
        fromRecentList.forEach { languageName ->
            val index = this._languageFromList.indexOfFirst { it.name == languageName }
            if (index != -1) {
                val recentLanguage = this._languageFromList.removeAt(index)
                this._languageFromList.add(0, recentLanguage)
            }
        }
    }

    /**
     * Same ordering as sortFromLanguageList, applied to the target list with the target recent
     * names.
     */
    private fun sortToRecentLanguages() {
        val toRecentList = sharedPrefsService.toRecentLanguages
        if (_languageToList.size > 1) _languageToList.sortBy { it.name }
        toRecentList.forEach { languageName ->
            val index = this._languageToList.indexOfFirst { it.name == languageName }
            if (index != -1) {
                val recentLanguage = this._languageToList.removeAt(index)
                this._languageToList.add(0, recentLanguage)
            }
        }
    }
}
