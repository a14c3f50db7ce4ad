/*
 * Keeps per-feature counters in the shared preferences file. Each count method adds one to
 * "<key>Usage", and each access method compares that count with the allowance stored under the
 * plain key.
 */
package com.lorvomex.idict_client_app.keyboard.services

import android.content.Context

/**
 * Free uses without a subscription: each feature is open while its counted uses ("<key>Usage") are
 * fewer than the free count KeyboardPlugin.setFreemiumAccessCounts saved under its key (default 2).
 */
class FreemiumAccessService(context: Context) {
    private val prefs = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)

    fun replyEmailFreemiumAccess() = hasAccess("replyEmail")
    fun paraphraseFreemiumAccess() = hasAccess("paraphrase")
    fun grammarFreemiumAccess() = hasAccess("fixGrammar")
    fun continueWritingFreemiumAccess() = hasAccess("continueWriting")
    fun speechRecognitionFreemiumAccess() = hasAccess("speechRecognition")

    fun setReplyUsageCount() = countUse("replyEmail")
    fun setParaphraseUsageCount() = countUse("paraphrase")
    fun setGrammarUsageCount() = countUse("fixGrammar")
    fun setContinueWritingUsageCount() = countUse("continueWriting")
    fun setSpeechRecognitionCount() = countUse("speechRecognition")

    /**
     * Example: with fixGrammar saved as 2 and fixGrammarUsage at 1, access is open. One more
     * countUse makes the count 2, which is not below 2, so access ends. With nothing saved, the
     * check is 0 < 2, which is true.
     */
    private fun hasAccess(key: String) = prefs.getInt(key + "Usage", 0) < prefs.getInt(key, 2)

    private fun countUse(key: String) =
        prefs.edit().putInt(key + "Usage", prefs.getInt(key + "Usage", 0) + 1).apply()
}
