/*
 * An input method service that puts a library key grid together with an assistant panel, a
 * language picker and a subscription prompt, and switches which one is shown through LiveData
 * flags. onCreate registers the language observers before the base class starts;
 * initialSetupKeyboard then calls initKeyboard, which builds the assistant view model on its first
 * run and reattaches it to the current input connection on later runs. A change of source language
 * rebuilds the keyboard from a layout chosen by language name and runs initKeyboard again. Most
 * panel handlers hide keyboardMain while their panel shows, so the latest flag change decides
 * whether the keys are visible.
 */
package com.lorvomex.idict_client_app.keyboard

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.descendants
import com.lorvomex.idict_client_app.R
import com.lorvomex.idict_client_app.databinding.KeyboardLayoutBinding
import com.lorvomex.idict_client_app.keyboard.common.Colors
import com.lorvomex.idict_client_app.keyboard.models.Language
import com.lorvomex.idict_client_app.keyboard.models.getResource
import com.lorvomex.idict_client_app.keyboard.services.AnalyticService
import com.lorvomex.idict_client_app.keyboard.services.LanguageLayoutService
import com.lorvomex.idict_client_app.keyboard.services.SharedPrefsService
import com.lorvomex.idict_client_app.keyboard.view_models.AssistantViewModel
import com.lorvomex.idict_client_app.keyboard.view_models.LanguageViewModel
import com.pellaria.libkeyboard.common.core.BaseKeyboardIME
import com.pellaria.libkeyboard.ui.main.ItemMainKeyboard

public class KeyboardIME : BaseKeyboardIME<KeyboardLayoutBinding>(){
    private val languageViewModel = LanguageViewModel(this)
    /**
     * Stays null until the first initKeyboard that finds a binding, and is then reused for the
     * life of the service.
     */
    private var assistantViewModel: AssistantViewModel? = null
    private val languageLayoutService = LanguageLayoutService(this)
    private var languageLayout: LanguagesLayout? = null
    private val analyticService = AnalyticService(this)
    private var assistantLayout: AssistantLayout? = null
    private var isAutoCapitalizationEnabled = false
    /**
     * Guards the observeForever calls in initKeyboard so that repeated rebuilds do not stack
     * duplicate observers on the same view model.
     */
    private var isAssistantObserved = false

    override fun setupViewBinding(): KeyboardLayoutBinding {
        return KeyboardLayoutBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate() {
        // init runs before super.onCreate, so the language observers and languageViewModel.init
        // are in place before the base class does its own setup.
        init()
        super.onCreate()
    }

    override fun onActionUp() {
        super.onActionUp()
        // Without an assistant view model the text is empty, and capitalizeText treats empty text
        // as the start of input and turns shift on.
        val text = assistantViewModel?.getExtractText() ?: ""
        capitalizeText(text)
    }

    /**
     * A missing source language falls back to the name "English", and the name selects the layout
     * resource id.
     */
    override fun getKeyboardLayoutXML(): Int =
        languageLayoutService.getLanguageLayout(languageViewModel.languageFrom.value?.name ?: "English")

    override fun initialSetupKeyboard() {

        initKeyboard()
        invalidateAllKeys()

    }

    override fun invalidateAllKeys() {
        binding?.keyboardMain?.invalidateAllKeys()
    }

    private fun init(){
        analyticService.initializeAnalytics()
        // The flag is set before observing, so the first value delivered to
        // changeLanguageScreenVisible is true and the picker starts hidden.
        languageViewModel.isLanguagesHidden.value = true
        // observeForever has no lifecycle owner, so these observers stay registered as long as the
        // view model lives.
        languageViewModel.isLanguagesHidden.observeForever { isLanguagesHidden -> changeLanguageScreenVisible(isLanguagesHidden)}
        languageViewModel.languageFrom.observeForever { language -> changeFromLanguage(language) }
        languageViewModel.languageTo.observeForever { language -> changeToLanguage(language) }
        languageViewModel.init()
    }

    private fun initKeyboard(){
        isAutoCapitalizationEnabled =
            SharedPrefsService(this).getAutoCapitalizationEnabledState()

        // In light mode the navigation bar gets titanWhiteColor; night mode and an undefined night
        // mode both get sharkColor.
        val navigationBarColor = if ((this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO)
        {
            Colors.titanWhiteColor
        } else {
            Colors.sharkColor
        }
        // The non-null assertion throws if the IME dialog is not yet created.
        this.window!!.window?.navigationBarColor = navigationBarColor

        binding?.let {
            // On the first run the view model and layout are created; on later runs only the input
            // connection is swapped in, because each edited field brings a new connection.
            if(assistantLayout == null) {
                assistantViewModel = AssistantViewModel(currentInputConnection, this@KeyboardIME)
                assistantLayout = AssistantLayout(assistantViewModel!!, this@KeyboardIME)
                it.topLayout.addView(assistantLayout)
            }
            else{
                assistantViewModel?.resetAssistantViewModel(currentInputConnection)
            }
        }
        // Make sure the top layout always holds an assistant view
        binding?.topLayout?.let { top_layout ->
            for (view in top_layout.descendants) {
                // If any descendant is already an AssistantLayout the let block ends; if none is
                // found a new layout is added, built on the existing view model or on a fresh one
                // when none exists.
                if (view is AssistantLayout) {
                    return@let
                }
            }

            top_layout.addView(AssistantLayout(
                assistantViewModel ?: AssistantViewModel(
                    currentInputConnection,
                    this@KeyboardIME
                ), this@KeyboardIME
            ))
        }

        // The view model is built once, so its observers are added once, not on every rebuild.
        assistantViewModel?.takeIf { !isAssistantObserved }?.let { viewModel ->
            isAssistantObserved = true
            // Each assistant flag drives one visibility or icon handler below.
            viewModel.isEmptyTextVisible.observeForever { isEmptyTextVisible -> changeEmptyScreenVisible(isEmptyTextVisible)}
            viewModel.isProgressBarVisible.observeForever { isProgressBarVisible -> changeProgressBarVisible(isProgressBarVisible)}
            viewModel.isSubscriptionVisible.observeForever { isSubscriptionVisible -> changeSubscriptionVisible(isSubscriptionVisible)}
            viewModel.isAssistantVisible.observeForever { isAssistantVisible -> changeAssistantVisible(isAssistantVisible)}
            viewModel.isRecording.observeForever { isRecording -> changeRecordingState(isRecording)}
        }

        binding?.let {binding ->
            val topButtonsView = binding.topButtonsView
            topButtonsView.languageLayout.setOnClickListener { onLanguageButtonClick() }
            topButtonsView.translateButton.setOnClickListener { assistantViewModel?.onSendButtonClick(languageViewModel.languageFrom.value, languageViewModel.languageTo.value) }
            topButtonsView.microphone.setOnClickListener { onTapMicrophone() }
            // Toggles the assistant panel; while the value is null the negation stays null.
            topButtonsView.logoButton.setOnClickListener { assistantViewModel?.isAssistantVisible?.value = assistantViewModel?.isAssistantVisible?.value?.not()  }
            topButtonsView.backButton.setOnClickListener{ assistantViewModel?.onTapBack()}

            // When no language is set, the gb drawable is shown.
            topButtonsView.imageFrom.setImageResource(languageViewModel.languageFrom.value?.let { getResource(it) }
                ?: R.drawable.gb)
            topButtonsView.imageTo.setImageResource(languageViewModel.languageTo.value?.let { getResource(it) }
                ?: R.drawable.gb)

            if(keyboard != null)
                // The measuring view is given the same keyboard object as keyboardMain.
                binding.mockMeasureHeightKeyboardMain.keyboard = keyboard

            // A null flag is read as true, so the tap always sets it to a definite false or true,
            // and it hides the empty-text panel when that panel is showing.
            binding.emptyTextLayout.okButton.setOnClickListener { assistantViewModel?.isEmptyTextVisible?.value = !(assistantViewModel?.isEmptyTextVisible?.value ?: true) }

            binding.subscriptionLayout.Upgrade.setOnClickListener{assistantViewModel?.openSubscriptionScreen()}
            binding.subscriptionLayout.notNowButton.setOnClickListener{ assistantViewModel?.isSubscriptionVisible?.value = !(assistantViewModel?.isSubscriptionVisible?.value ?: true)}
        }

        binding?.keyboardMain?.mOnKeyboardActionListener = this

        // With auto capitalization on, each rebuild sets shift state 1 on the fresh keyboard so
        // the first letter is upper case.
        keyboard?.let { currentKeyboard ->
            binding?.keyboardMain?.keyboard = currentKeyboard
            if(isAutoCapitalizationEnabled) {
                currentKeyboard.mShiftState = 1
                invalidateAllKeys()
            }
        }

        // Every rebuild ends with the picker closed, so picking a source language, which triggers
        // a rebuild, also hides the picker.
        languageViewModel.isLanguagesHidden.value = true
    }

    private fun onTapMicrophone() {
        assistantViewModel?.recognizeSpeech(languageViewModel.languageFrom.value)
    }

    private fun changeAssistantVisible(isAssistantVisible: Boolean) {
        assistantLayout?.visibility = if(isAssistantVisible) View.VISIBLE else View.GONE
        binding?.keyboardMain?.visibility = if(isAssistantVisible) View.GONE else View.VISIBLE
    }
    private fun changeSubscriptionVisible(isSubscriptionVisible: Boolean) {
        binding?.let {
            it.subscriptionLayout.subscriptionView.visibility = if(isSubscriptionVisible)
                View.VISIBLE
        else
            View.GONE
            it.keyboardMain.visibility = if(isSubscriptionVisible)
                View.GONE
            else
                View.VISIBLE
        }
    }

    private fun changeEmptyScreenVisible(isEmptyTextVisible: Boolean) {
        binding?.let {
            it.emptyTextLayout.emptyText.visibility = if(isEmptyTextVisible)
                View.VISIBLE
            else
                View.GONE
            it.keyboardMain.visibility = if(isEmptyTextVisible)
                View.GONE
            else
                View.VISIBLE
        }
    }

    private fun changeProgressBarVisible(isProgressBarVisible: Boolean) {
        binding?.topButtonsView?.progressBar?.visibility = if(isProgressBarVisible)
            View.VISIBLE
        else
            View.GONE
    }

    private fun capitalizeText(text: String){
        // With auto capitalization on, "Hello. " turns shift on and "Hello." does not; empty text
        // turns shift on even when auto capitalization is off.
        if((isAutoCapitalizationEnabled && text.endsWith (". ")) || text.isEmpty())
        {
            keyboard?.mShiftState = 1
            invalidateAllKeys()
        }
    }

    private fun changeFromLanguage(language: Language)
    {
            binding?.let { binding ->
                binding.topButtonsView.imageFrom.setImageResource(getResource(language))
                // A new keyboard is built from the layout for the new language, keeping the
                // current enter key type, and initKeyboard attaches it to the views.
                setKeyboard(ItemMainKeyboard(this, getKeyboardLayoutXML(), enterKeyType))
                initKeyboard()
            }
    }

    private fun changeToLanguage(language: Language)
    {
            binding?.let { binding ->
                binding.topButtonsView.imageTo.setImageResource(getResource(language))
            }
    }

    private fun onLanguageButtonClick(){
        analyticService.trackEvents("language_button")
        // Toggles the picker; a null value stays null, and the observer does not fire a visible
        // change for it.
        languageViewModel.isLanguagesHidden.value = languageViewModel.isLanguagesHidden.value?.not()
    }

    private fun changeRecordingState(isRecording: Boolean){
        binding?.let {
            it.topButtonsView.microphone.setImageResource(if(isRecording) R.drawable.record else R.drawable.microphone)
        }
    }

    private fun changeLanguageScreenVisible(isLanguagesHidden: Boolean)
    {
        // false adds a fresh LanguagesLayout and hides the keys, while true removes it and shows
        // the keys.
        if(!isLanguagesHidden) {
            // A new picker is built on each open, and the reference is kept so that the hide
            // branch removes this same view.
            languageLayout = LanguagesLayout(this, languageViewModel)
            binding?.let { binding ->
                binding.topLayout.addView(languageLayout)
                binding.keyboardMain.visibility = View.GONE
            }
        }
        else{
            binding?.let { binding ->
                binding.topLayout.removeView(languageLayout)
                binding.keyboardMain.visibility = View.VISIBLE
            }
        }
    }

}
