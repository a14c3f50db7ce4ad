/*
 * Lets the Flutter side store keyboard settings, subscription state, usage counts and a key in one
 * private shared-preferences file, read some of them back, check whether one input method is
 * enabled, and open system settings screens, all over the "keyboard" method channel.
 * onAttachedToEngine must run first, since it sets the channel and the application context that
 * every preference handler reads. onMethodCall routes each call by name to one private handler,
 * which replies through Result. Writes use apply(), so the caller gets true before the data
 * reaches disk. The activity field follows the activity lifecycle and is used only to open
 * settings screens.
 */
package com.example.keyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Writes keyboard state into the "group.com.dictionary.lorvomex" preferences file and checks
 * whether the "com.lorvomex.translate" input method is enabled.
 */
class KeyboardPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
	private lateinit var channel: MethodChannel
	private lateinit var context: Context
	/**
	 * Null whenever no activity is attached, including during a configuration change; the settings
	 * openers then start nothing but still reply success.
	 */
	private var activity: Activity? = null

	override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
		// The Dart side must use this same channel name, or its calls never reach onMethodCall.
		channel = MethodChannel(flutterPluginBinding.binaryMessenger, "keyboard")
		channel.setMethodCallHandler(this)
		context = flutterPluginBinding.applicationContext
	}

	override fun onMethodCall(call: MethodCall, result: Result) {
		// Arguments read with !! must be sent from Dart, because a missing one throws
		// NullPointerException before any reply; the nullable ones get defaults in their handlers.
		when (call.method) {
			"setOpenAiKey" -> setOpenAiKey(result = result, openAiKey = call.argument<String>("openAiKey"))
			"setSubscriptionState" -> setSubscriptionState(
				result = result,
				isSubscribed = call.argument<Boolean>("isSubscribed")
			)

			"setFreemiumAccessCounts" -> setFreemiumAccessCounts(
				result = result,
				replyEmail = call.argument<Int>("replyEmail"),
				continueWriting = call.argument<Int>("continueWriting"),
				fixGrammar = call.argument<Int>("fixGrammar"),
				paraphrase = call.argument<Int>("paraphrase"),
				speechRecognition = call.argument<Int>("speechRecognition")
			)

			"opneKeyboardSettings" -> openSettings(result)
			"isKeyboardInstalled" -> isKeyboardInstalled(result)
			"saveKeyboardSetting" -> saveKeyboardSetting(
				result = result,
				settingName = call.argument<String>("settingName")!!,
				settingValue = call.argument<Boolean>("settingValue")!!
			)

			"getKeyboardSettingsStyle" -> getKeyboardSettingsStyle(result)
			"saveMessageStyle" -> saveMessageStyle(
				result = result,
				messageStyle = call.argument<String>("messageStyle")!!
			)

			"saveLanguageLayout" -> saveLanguageLayout(
				result = result,
				languageName = call.argument<String>("languageName")!!,
				languageLayout = call.argument<String>("languageLayout")!!
			)

			"getLanguageLayout" -> getLanguageLayout(
				result = result,
				languageName = call.argument<String>("languageName")!!
			)

			"saveApplicationId" -> saveApplicationId(
				result = result,
				settingName = call.argument<String>("settingName")!!,
				settingValue = call.argument<String>("settingValue")!!
			)

			else -> result.notImplemented()
		}
	}

	override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
		// Clearing the handler stops calls from reaching this instance once the engine detaches.
		channel.setMethodCallHandler(null)
	}

	override fun onAttachedToActivity(binding: ActivityPluginBinding) {
		activity = binding.activity
	}

	override fun onDetachedFromActivityForConfigChanges() {
		activity = null
	}

	override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
		activity = binding.activity
	}

	override fun onDetachedFromActivity() {
		activity = null
	}

	private fun saveApplicationId(
		result: Result,
		settingName: String,
		settingValue: String,
	) {
		// The key comes from the caller, so it shares one namespace with every other key here; for
		// example, a settingName of "messageStyle" overwrites the message style.
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			putString(settingName, settingValue)
			apply()
		}
		result.success(true)
	}

	private fun saveLanguageLayout(
		result: Result,
		languageName: String,
		languageLayout: String,
	) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			// The language name itself is the key, so each language keeps one layout string and
			// the last save wins.
			putString(languageName, languageLayout)
			apply()
		}
		result.success(true)
	}

	private fun getLanguageLayout(
		result: Result,
		languageName: String,
	) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		// Replies null for a language whose layout was never saved.
		val layout = sharedPref.getString(languageName, null)
		result.success(layout)
	}

	private fun saveMessageStyle(
		result: Result,
		messageStyle: String,
	) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			putString("messageStyle", messageStyle)
			apply()
		}
		result.success(true)
	}

	private fun saveKeyboardSetting(
		result: Result,
		settingName: String,
		settingValue: Boolean,
	) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			// getKeyboardSettingsStyle reads back only three of these names; booleans saved under
			// other names are stored but not returned by it.
			putBoolean(settingName, settingValue)
			apply()
		}
		result.success(true)
	}

	private fun getKeyboardSettingsStyle(result: Result) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		val settings = HashMap<String, Any>()
		// On an empty file the reply is messageStyle "translation" with all three flags false.
		settings["messageStyle"] = sharedPref.getString("messageStyle", "translation") as Any
		settings["isAutoCapitalizationEnabled"] = sharedPref.getBoolean("isAutoCapitalizationEnabled", false)
		settings["isDictationEnabled"] = sharedPref.getBoolean("isDictationEnabled", false)
		settings["isShortFullStopEnabled"] = sharedPref.getBoolean("isShortFullStopEnabled", false)
		result.success(settings)
	}

	private fun isKeyboardInstalled(result: Result) {
		val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// Only enabled input methods are listed, so one that is installed but not enabled yields
		// false.
		val inputMethods = imm.enabledInputMethodList
		var isInstalled = false
		for (inputMethod in inputMethods) {
			if (inputMethod.packageName == "com.lorvomex.translate") {
				isInstalled = true
				break
			}
		}
		result.success(isInstalled)
	}

	// Opens the input method settings, falling back to the app details screen on failure
	@JvmOverloads
	private fun openSettings(result: Result, asAnotherTask: Boolean = true) {
		try {
			val intent = Intent("android.settings.INPUT_METHOD_SETTINGS")
			// FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task.
			if (asAnotherTask) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			activity?.startActivity(intent)
			result.success(null)
		} catch (e: Exception) {
			// Any exception, such as no screen handling the action, falls back to the app details
			// screen and passes asAnotherTask along, so from here the fallback also gets a new
			// task.
			openAppSettings(result, asAnotherTask)
		}
	}

	@JvmOverloads
	private fun openAppSettings(result: Result, asAnotherTask: Boolean = false) {
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		if (asAnotherTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		}
		activity?.let {
			// The package URI built from the activity's package name points the details screen at
			// this app.
			val uri = Uri.fromParts("package", it.packageName, null)
			intent.data = uri
			it.startActivity(intent)
		}
		result.success(null)
	}

	private fun setSubscriptionState(
		result: Result,
		isSubscribed: Boolean?,
	) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			putBoolean("isSubscribed", isSubscribed ?: false) // Default to false if null
			apply() // Changes are applied asynchronously, use commit() for synchronous operations
		}
		result.success(true)
	}

	private fun setFreemiumAccessCounts(
		result: Result,
		replyEmail: Int?,
		continueWriting: Int?,
		fixGrammar: Int?,
		paraphrase: Int?,
		speechRecognition: Int?,
	) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			// Each missing count is stored as 2; for example, replyEmail null and fixGrammar 5
			// store 2 and 5. All five are written in one edit.
			putInt("replyEmail", replyEmail ?: 2)
			putInt("continueWriting", continueWriting ?: 2)
			putInt("fixGrammar", fixGrammar ?: 2)
			putInt("paraphrase", paraphrase ?: 2)
			putInt("speechRecognition", speechRecognition ?: 2)
			apply()
		}
		result.success(true)
	}

	private fun setOpenAiKey(result: Result, openAiKey: String?) {
		val sharedPref = context.getSharedPreferences("group.com.dictionary.lorvomex", Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			// A null key is stored as an empty string, so the entry exists after every call.
			putString("openAiKey", openAiKey ?: "")
			apply() // Changes are applied asynchronously, use commit() for synchronous operations
		}
		result.success(true)
	}
}
