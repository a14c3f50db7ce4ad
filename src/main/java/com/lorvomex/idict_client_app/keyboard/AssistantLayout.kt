/*
 * Builds a keyboard assistant panel by inflating a layout into this LinearLayout and wiring its
 * buttons to AssistantViewModel calls. The panel's visibility follows the view model's
 * isAssistantVisible value, so closing only writes to that value and the observer does the hiding.
 * Paraphrase and reply buttons open a popup of fixed style names and pass the chosen name on.
 * Grammar and continue buttons call the view model directly.
 */
package com.lorvomex.idict_client_app.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import com.lorvomex.idict_client_app.R
import com.lorvomex.idict_client_app.keyboard.view_models.AssistantViewModel

class AssistantLayout(private val assistantViewModel: AssistantViewModel, context: Context): LinearLayout(context) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated views as children of this view, which the
        // findViewById lookups below depend on.
        inflater.inflate(R.layout.assistant_layout, this, true)

        val assistantLayout = findViewById<LinearLayout>(R.id.assistantLayout)
        val closeButton = findViewById<ImageButton>(R.id.close_button)
        closeButton.setOnClickListener {
            onCloseButtonClick()
        }
        // observeForever takes no lifecycle owner, so this view reacts to every change while the
        // observer stays registered.
        assistantViewModel.isAssistantVisible.observeForever{ visible ->
            assistantLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // The adapter and the click handler share this list, so a tapped position maps straight
        // back to its label.
        val replyOptions = listOf(
            "Thankful", "Negotiation", "Annoyed", "Enthusiastic", "Friendly",
            "Professional", "Casual", "Respectful", "Not Interested", "Interested", "Custom"
        )
        val replyAdapter = ArrayAdapter(context, R.layout.list_view_item, replyOptions)
        val paraphraseOptions = listOf(
            "Custom", "Plain Language", "Concise", "Colloquial", "Professional", "Business Email",
            "Informal", "Formal", "Expanded", "Condensed", "Creative", "Persuasive", "Friendly",
            "Excited", "Poetry", "Funny", "Sarcastic")
        val paraphraseAdapter = ArrayAdapter(context, R.layout.list_view_item, paraphraseOptions)

        val paraphraseButton = findViewById<Button>(R.id.paraphrase)
        paraphraseButton.setOnClickListener{
            val popup = ListPopupWindow(getContext())
            popup.anchorView = paraphraseButton
            // Offsets and sizes are in pixels; a fixed 400 px height makes longer lists scroll
            // inside the popup.
            popup.verticalOffset = 200
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = 400
            popup.setAdapter(paraphraseAdapter)
            popup.setOnItemClickListener { _, _, position, _ ->
                val selectedItem = paraphraseOptions[position]
                assistantViewModel.onTapParaphrase(selectedItem)
                popup.dismiss()
            }
            popup.show()
        }

        val replyEmailButton = findViewById<Button>(R.id.replayEmail)
        replyEmailButton.setOnClickListener{
            val popup = ListPopupWindow(getContext())
            popup.anchorView = replyEmailButton
            popup.verticalOffset = 200
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = 400
            popup.setAdapter(replyAdapter)
            popup.setOnItemClickListener { _, _, position, _ ->
                val selectedItem = replyOptions[position]
                assistantViewModel.onTapReply(selectedItem)
                popup.dismiss()
            }
            popup.show()
        }

        val grammarButton = findViewById<Button>(R.id.grammar)
        grammarButton.setOnClickListener{
            assistantViewModel.onTapGrammar()
        }

        val continueButton = findViewById<Button>(R.id.continueWriting)
        continueButton.setOnClickListener{
            assistantViewModel.onTapWriting()
        }
    }

    private fun onCloseButtonClick(){
        // Hiding happens through the visibility observer, which turns false into GONE.
        assistantViewModel.isAssistantVisible.value = false
    }
}
