/*
 * Reads the style from the shared preferences file on every call, so a newly saved style applies
 * to the next message. Example: with style "formal", a from-language named English and a null
 * to-language, "hi" and "salut" give "English: hi", a new line, then "ru: salut".
 */
package com.lorvomex.idict_client_app.keyboard.services

import android.content.Context
import com.lorvomex.idict_client_app.keyboard.models.Language

/**
 * Lays out a translation by the "messageStyle" KeyboardPlugin saves (default "translation").
 */
class FormatTextService(private val context: Context) {
    /**
     * "translation" gives [newText] alone; any other style gives "From: old" and "To: new" lines,
     * a missing language labelled with the code AssistantViewModel then sends ("en", "ru").
     */
    fun formatText(oldText: String, newText: String, languageFrom: Language?, languageTo: Language?): String {
        val style = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
            .getString("messageStyle", "translation")
        if (style == "translation") return newText
        return "${languageFrom?.name ?: "en"}: $oldText\n${languageTo?.name ?: "ru"}: $newText"
    }
}
