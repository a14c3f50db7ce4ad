package com.lorvomex.idict_client_app.keyboard.services

import android.content.Context
import com.lorvomex.idict_client_app.R

/**
 * Picks the keyboard XML of a language. Only keeps the context: it is built before the service
 * has its base context.
 */
class LanguageLayoutService(private val context: Context) {
    /** An unknown name gives the English layout. */
    fun getLanguageLayout(languageName: String): Int = when (languageName) {
        "Bulgarian" -> R.xml.bulgarian_keyboard
        "Catalan" -> R.xml.catalan_keyboard
        "Czech" -> R.xml.czech_keyboard
        "Danish" -> R.xml.danish_keyboard
        "Filipino" -> R.xml.filipino_keyboard
        "Finnish" -> R.xml.finnish_keyboard
        "German" -> R.xml.german_keyboard
        "Icelandic" -> R.xml.icelandic_keyboard
        "Macedonian" -> R.xml.macedonian_keyboard
        "Norwegian" -> R.xml.norwegian_keyboard
        "Russian" -> R.xml.russian_keyboard
        "Serbian" -> R.xml.serbian_keyboard
        "Spanish" -> R.xml.spanish_keyboard
        "Swedish" -> R.xml.swedish_keyboard
        "Turkish" -> R.xml.turkish_keyboard
        "Ukrainian" -> R.xml.ukrainian_keyboard
        else -> englishLayout()
    }

    /** The variant KeyboardPlugin.saveLanguageLayout saved under "English"; qwerty by default. */
    private fun englishLayout(): Int =
        when (context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
            .getString("English", null)?.lowercase()) {
            "azerty" -> R.xml.english_keyboard_azerty
            "qwertz" -> R.xml.english_keyboard_qwertz
            else -> R.xml.english_keyboard_qwerty
        }
}
