/*
 * Inflates a picker whose two lists come from the view model's from and to languages. Each set is
 * copied once with toList, so a clicked position indexes the same list its adapter shows. A click
 * on either list sends both sides to changeLanguage and then sets isLanguagesHidden to true. The
 * close button only sets the flag.
 */
package com.lorvomex.idict_client_app.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import com.lorvomex.idict_client_app.R
import com.lorvomex.idict_client_app.databinding.LanguagesLayoutBinding
import com.lorvomex.idict_client_app.keyboard.view_models.LanguageViewModel

/**
 * The language picker: a tapped row becomes that side's language, the other side keeps its own
 * (English or Russian while none is chosen, the defaults AssistantViewModel translates with), and the picker closes.
 */
class LanguagesLayout(context: Context, private val languageViewModel: LanguageViewModel) : LinearLayout(context) {
    init {
        val binding = LanguagesLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val fromList = languageViewModel.languageFromList.toList()
        val toList = languageViewModel.languageToList.toList()
        binding.languageFrom.adapter = ArrayAdapter(context, R.layout.list_view_item, fromList.map { it.name })
        binding.languageTo.adapter = ArrayAdapter(context, R.layout.list_view_item, toList.map { it.name })
        // With no to-language chosen yet, the first entry whose path is "ru" is used. first throws
        // NoSuchElementException if the list has none.
        binding.languageFrom.setOnItemClickListener { _, _, position, _ ->
            languageViewModel.changeLanguage(fromList[position], languageViewModel.languageTo.value ?: toList.first { it.path == "ru" })
            close()
        }
        // Likewise, the from side falls back to the first entry named "English", and first throws
        // if there is no such entry.
        binding.languageTo.setOnItemClickListener { _, _, position, _ ->
            val from = languageViewModel.languageFrom.value ?: fromList.first { it.name == "English" }
            languageViewModel.changeLanguage(from, toList[position])
            close()
        }
        binding.closeButton.setOnClickListener { close() }
    }

    private fun close() {
        languageViewModel.isLanguagesHidden.value = true
    }
}
