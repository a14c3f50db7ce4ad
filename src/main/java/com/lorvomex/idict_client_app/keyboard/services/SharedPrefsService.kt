/*
 * Reads and writes the settings file that KeyboardPlugin also writes. The chosen languages are
 * stored as Gson JSON and decoded on every read. Setting a language also rewrites that side's
 * recent-name list in the same edit.
 */
package com.lorvomex.idict_client_app.keyboard.services

import android.content.Context
import com.google.gson.Gson
import com.lorvomex.idict_client_app.keyboard.models.Language

/**
 * The keyboard's settings in the preferences file KeyboardPlugin writes. A chosen language is
 * kept as JSON, and its name is moved to the end of that side's recent list.
 */
class SharedPrefsService(context: Context) {
    private val prefs = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** Null until a language is first chosen; [languageFrom] reads the same value. */
    var fromLanguage: Language?
        get() = gson.fromJson(prefs.getString("languageFrom", null), Language::class.java)
        set(value) = save("languageFrom", "fromRecentLanguages", value!!)
    /**
     * Assigning null throws at value!!. A read gives null when nothing is stored, because Gson
     * returns null for a null string.
     */
    var toLanguage: Language?
        get() = gson.fromJson(prefs.getString("languageTo", null), Language::class.java)
        set(value) = save("languageTo", "toRecentLanguages", value!!)
    /**
     * Read-only aliases that delegate to the properties above, so each read decodes the stored
     * JSON again.
     */
    val languageFrom by ::fromLanguage
    val languageTo by ::toLanguage

    /** Names chosen on each side, the latest last. */
    val fromRecentLanguages: List<String> get() = recent("fromRecentLanguages")
    val toRecentLanguages: List<String> get() = recent("toRecentLanguages")

    fun getAutoCapitalizationEnabledState() = prefs.getBoolean("isAutoCapitalizationEnabled", false)

    fun getOpenAiKey() = prefs.getString("openAiKey", "")!!

    fun getSubscriptionState() = prefs.getBoolean("isSubscribed", false)

    private fun recent(key: String) = gson.fromJson(prefs.getString(key, "[]"), Array<String>::class.java).toList()

    private fun save(key: String, recentKey: String, language: Language) {
        // Removing the name before appending it moves an existing entry to the end instead of
        // duplicating it. Example: [German, English] with German chosen becomes [English, German].
        val names = recent(recentKey) - language.name + language.name
        prefs.edit().putString(key, gson.toJson(language)).putString(recentKey, gson.toJson(names)).apply()
    }
}
