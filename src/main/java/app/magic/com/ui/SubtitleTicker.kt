package app.magic.com.ui

import android.view.View

import org.videolan.libvlc.MediaPlayer

// ─────────────────────────────────────────────────────────────
// Subtitle active-line ticker
// Runs every 500 ms on the activity's subtitle handler, finds the
// subtitle that matches the current playback position, and shows it.
// ─────────────────────────────────────────────────────────────

class SubtitleTicker(
    private val activity    : VlcPlayerActivity,
    private val subtitles   : List<VlcPlayerActivity.SubtitleEntry>
) : Runnable {

    override fun run() {
        // Returning without reposting ends the 500 ms loop for good.
        if (activity.isFinishing || activity.isDestroyed) return
        // The player is set up later; wait until it exists
        val player: MediaPlayer? = try {
            activity.mediaPlayer
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (player == null) {
            activity.subtitleHandler.postDelayed(this, 500)
            return
        }

        val currentMs = player.time
        // Both bounds are inclusive. Where cues overlap, the first one in list order wins.
        val active    = subtitles.firstOrNull { sub ->
            currentMs >= sub.startTime && currentMs <= sub.endTime
        }
        val newText = active?.text ?: ""

        // The view is only touched when the text changes. An empty string hides it.
        if (newText != activity.lastSubtitleText) {
            activity.lastSubtitleText = newText
            if (newText.isNotEmpty()) {
                activity.binding.subtitleTextView.text       = newText
                activity.binding.subtitleTextView.visibility = View.VISIBLE
            } else {
                activity.binding.subtitleTextView.visibility = View.GONE
            }
        }

        activity.subtitleHandler.postDelayed(this, 500)
    }
}
