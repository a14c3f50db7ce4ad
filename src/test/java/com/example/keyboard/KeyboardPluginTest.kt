/*
 * Exercises the "keyboard" method channel end to end. Each test starts MainActivity under
 * Robolectric, calls methods through a helper on its Flutter engine's Dart executor, and checks
 * the replies and the shared preferences file the keyboard reads. The tests cover stored settings
 * and their defaults, the English layout round trip, detection of this app's input method, which
 * settings screen opens, and unknown or incomplete calls.
 */
package com.example.keyboard

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.lorvomex.idict_client_app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardPluginTest {
    /**
     * JUnit builds a new instance for each test and Robolectric resets app state between tests, so
     * every test starts with a new activity and an empty file.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)

    /**
     * Returns the channel's recorded reply: tests read value for results and notImplemented for
     * unknown methods.
     */
    private fun call(method: String, args: Any? = null) = activity.flutterEngine!!.dartExecutor.call("keyboard", method, args)

    @Test
    fun settingsSentFromDartAreStored() {
        val counts = mapOf("replyEmail" to 5, "continueWriting" to 6, "fixGrammar" to 7, "paraphrase" to 8,
            "speechRecognition" to 9)
        val sent = mapOf(
            "setOpenAiKey" to mapOf("openAiKey" to "sk-test"),
            "setSubscriptionState" to mapOf("isSubscribed" to true),
            "setFreemiumAccessCounts" to counts,
            "saveKeyboardSetting" to mapOf("settingName" to "isDictationEnabled", "settingValue" to true),
            "saveMessageStyle" to mapOf("messageStyle" to "formal"),
            "saveApplicationId" to mapOf("settingName" to "applicationId", "settingValue" to "app-1"),
        )
        sent.forEach { (method, args) -> assertEquals(true, call(method, args).value) }
        // prefs.all must equal exactly this map, so a setter writing an extra or renamed key fails
        // the test. The freemium counts sit under the plain feature keys that
        // FreemiumAccessService reads.
        assertEquals(counts + mapOf("openAiKey" to "sk-test", "isSubscribed" to true, "isDictationEnabled" to true,
            "messageStyle" to "formal", "applicationId" to "app-1"), prefs.all)
    }

    @Test
    fun missingOptionalValuesStoreDefaults() {
        call("setOpenAiKey")
        call("setSubscriptionState")
        call("setFreemiumAccessCounts", mapOf("fixGrammar" to 4))
        // Missing arguments store "" and false. setFreemiumAccessCounts gives each unnamed feature
        // 2, so here fixGrammar is 4 and the rest are 2.
        assertEquals(mapOf("openAiKey" to "", "isSubscribed" to false, "replyEmail" to 2, "continueWriting" to 2,
            "fixGrammar" to 4, "paraphrase" to 2, "speechRecognition" to 2), prefs.all)
    }

    @Test
    fun settingsStyleHasDefaultsThenSavedValues() {
        val defaults = mapOf("messageStyle" to "translation", "isAutoCapitalizationEnabled" to false,
            "isDictationEnabled" to false, "isShortFullStopEnabled" to false)
        // Even with an empty file, all four keys come back with their defaults.
        assertEquals(defaults, call("getKeyboardSettingsStyle").value)
        call("saveMessageStyle", mapOf("messageStyle" to "casual"))
        call("saveKeyboardSetting", mapOf("settingName" to "isShortFullStopEnabled", "settingValue" to true))
        assertEquals(defaults + mapOf("messageStyle" to "casual", "isShortFullStopEnabled" to true),
            call("getKeyboardSettingsStyle").value)
    }

    @Test
    fun languageLayoutRoundTripsAndIsNullWhenUnsaved() {
        // An unsaved layout comes back null, and LanguageLayoutService then picks qwerty itself.
        assertNull(call("getLanguageLayout", mapOf("languageName" to "English")).value)
        call("saveLanguageLayout", mapOf("languageName" to "English", "languageLayout" to "azerty"))
        assertEquals("azerty", call("getLanguageLayout", mapOf("languageName" to "English")).value)
    }

    @Test
    fun keyboardInstalledOnlyOnceOurImeIsEnabled() {
        val imm = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        val other = InputMethodInfo("com.other.keyboard", "com.other.keyboard.Ime", "other", null)
        imm.setEnabledInputMethodInfoList(listOf(other))
        assertEquals(false, call("isKeyboardInstalled").value)
        // With only the other keyboard enabled the reply is false; adding an entry for this app's
        // KeyboardIME makes it true.
        imm.setEnabledInputMethodInfoList(listOf(other,
            InputMethodInfo("com.lorvomex.translate", "com.lorvomex.idict_client_app.keyboard.KeyboardIME", "ours", null)))
        assertEquals(true, call("isKeyboardInstalled").value)
    }

    @Test
    fun keyboardSettingsOpenFromTheActivity() {
        // Without activity resolution checks, the input method settings action is what gets
        // started.
        call("opneKeyboardSettings")
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun appDetailsOpenWhenNoInputMethodSettingsScreen() {
        // checkActivities(true) makes unresolved intents fail. The details intent for this package
        // is the only one given a resolver, and the test expects that screen to open.
        shadowOf(activity.application).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.lorvomex.translate")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Details" } })
        call("opneKeyboardSettings")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:com.lorvomex.translate", started.dataString)
    }

    @Test
    fun unknownMethodOrMissingArgumentStoresNothing() {
        assertTrue(call("saveEverything").notImplemented)
        // A setting without settingValue throws instead of replying, and the assertion below shows
        // nothing was written.
        val failed = runCatching { call("saveKeyboardSetting", mapOf("settingName" to "isDictationEnabled")) }
        assertTrue(failed.isFailure)
        assertFalse(prefs.contains("isDictationEnabled"))
    }
}
