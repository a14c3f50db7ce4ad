package com.lorvomex.idict_client_app.keyboard.models

import com.lorvomex.idict_client_app.R

/**
 * One entry of assets/languages.json: [path] is the translation code, [speechCode] the
 * recogniser's locale and [flag] the name of the flag drawable.
 */
data class Language(
    val name: String = "",
    val path: String = "",
    val speechCode: String = "",
    val flag: String = "",
    val isKeyboardAdded: Boolean = false,
)

/**
 * The R.drawable id named by the language's flag; gb when there is no such drawable.
 */
fun getResource(language: Language): Int =
    runCatching { R.drawable::class.java.getField(language.flag).getInt(null) }.getOrDefault(R.drawable.gb)
