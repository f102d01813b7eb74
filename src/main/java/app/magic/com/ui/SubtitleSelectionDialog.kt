/*
 * Shows subtitle languages as tappable rows, reports the tapped one through a callback, then
 * closes. The rows are inflated and filled once during construction, before onCreate runs.
 * onCreate only sets the background, and onStart fixes the width at 35% of the screen.
 */
package app.magic.com.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import app.magic.com.R
import app.magic.com.data.model.SubtitleLanguageModel
import app.magic.com.databinding.AvailableSubsLayoutBinding
import app.magic.com.databinding.ItemSubtitleBinding

class SubtitleSelectionDialog(
    context: Context,

    private val subtitles: List<SubtitleLanguageModel>,
    private val onSubtitleSelected: (SubtitleLanguageModel) -> Unit
) : Dialog(context) {

    /**
     * Inflated at construction so that init can set it as the content view before the dialog is
     * shown.
     */
    private val binding = AvailableSubsLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setupItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
    }
    override fun onStart() {
        super.onStart()
        val width = (context.resources.displayMetrics.widthPixels * 0.35).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupItems() {
        // Set the title to "Available Subtitles"
        binding.title.text = context.getString(R.string.available_subtitles)
        
        // Hide the "Remove Subtitle" option
        binding.removeSubtitleTv.visibility = View.GONE
        // Hides the header's flag and language code views, so only the title and the rows stay
        // visible.
        binding.flag.visibility=View.GONE
        binding.langCode.visibility = View.GONE
        // Add subtitle language items
        subtitles.forEach { subtitle ->
            val subItemBinding = ItemSubtitleBinding.inflate(LayoutInflater.from(context))
            subItemBinding.subtitleName.text = subtitle.languageName
            subItemBinding.flag.visibility = View.GONE

            // Full width, height wraps the content
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The value is in pixels, not dp.
                topMargin = 6 // Add some spacing between items
            }
            subItemBinding.root.layoutParams = params

            binding.subsContainer.addView(subItemBinding.root)

            // Each row captures its own subtitle, so a tap passes that entry to the callback
            // before dismissing. An empty list leaves only the title.
            subItemBinding.root.setOnClickListener {
                onSubtitleSelected(subtitle)
                dismiss()
            }
        }
    }
}
