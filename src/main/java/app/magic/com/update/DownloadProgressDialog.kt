package app.magic.com.update

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.magic.com.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows a modal download progress dialog and runs the actual download.
 *
 * ## Dialog behaviour
 * - Back key / outside touch is disabled.
 * - When the download ends the dialog is dismissed and [onResult] is called;
 *   without [onResult], a [DownloadResult.Success] is passed to [ApkInstaller.install].
 * - Dismissing the dialog cancels the download.
 */
object DownloadProgressDialog {

    /**
     * Show a download progress dialog and download the APK.
     *
     * @param activity  Host activity.
     * @param apkUrl    Direct APK URL.
     * @param isTV      Whether the host device is a TV; the dialog size does not depend on it.
     * @param onResult  Called on the main thread after download completes (success or error).
     *                  If null, defaults to trying to install on success.
     */
    fun show(
        activity: Activity,
        apkUrl: String,
        isTV: Boolean,
        onResult: ((DownloadResult) -> Unit)? = null,
    ) {
        if (activity.isFinishing || activity.isDestroyed) return

        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.dialog_download_progress, null)

        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .setCancelable(false)
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
                // A transparent window background leaves only the layout's own background visible.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Returns true only for the back key, consuming both its down and up events. Every
                // other key passes through.
                setOnKeyListener { _, keyCode, _ ->
                    // Consume back key until download finishes
                    keyCode == KeyEvent.KEYCODE_BACK
                }
            }

        // ── Wire up views ────────────────────────────────────────────────────
        val progressBar = view.findViewById<ProgressBar>(R.id.download_progress_bar)
        val tvPercent   = view.findViewById<TextView>(R.id.tv_download_percent)
        val tvSpeed     = view.findViewById<TextView>(R.id.tv_download_speed)

        // ── Wire up coroutines ───────────────────────────────────────────────
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val downloader = ApkDownloader(activity.applicationContext)

        // ── Cancel the download when the dialog is dismissed ─────────────────
        dialog.setOnDismissListener {
            // Cancelling the scope also cancels the download coroutine launched in it.
            scope.cancel()
        }

        // The width is set after show(), so the dialog's own window setup does not replace it.
        dialog.show()

        // ── Responsive sizing ────────────────────────────────────────────────
        // ~55% of the screen width on every device.
        val percentage = 0.55
        val screenWidth = activity.resources.displayMetrics.widthPixels
        // A 1920 px wide screen gives a 1056 px wide dialog.
        val dlgWidth = (screenWidth * percentage).toInt()
        dialog.window?.setLayout(
            dlgWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        scope.launch {
            val result = downloader.download(apkUrl) { progress ->
                progressBar.progress = progress.percent
                tvPercent.text = "${progress.percent}%"
                tvSpeed.text = formatSpeed(progress.bytesPerSec)
            }

            // If the activity is gone, the dialog is left alone and the result is never delivered.
            if (activity.isFinishing || activity.isDestroyed) return@launch

            // Cleared first so that this dismiss does not cancel the scope while this coroutine
            // still has to deliver the result.
            dialog.setOnDismissListener(null)
            dialog.dismiss()

            if (onResult != null) {
                onResult(result)
            } else {
                // Default behaviour: install on success, ignore error
                when (result) {
                    is DownloadResult.Success -> ApkInstaller.install(activity, result.file)
                    is DownloadResult.Error   -> {}
                    is DownloadResult.Cancelled -> {}
                }
            }

            // Delivery is done, so the scope is released. Each show() creates a fresh scope.
            scope.cancel()
        }
    }

    // ── Formatting helpers ───────────────────────────────────────────────────

    private fun formatSpeed(bytesPerSec: Long): String = when {
        // These are decimal units with truncating integer division. 1_999_999 shows "1 MB/s" and
        // 999 shows "999 B/s".
        bytesPerSec >= 1_000_000 -> "${bytesPerSec / 1_000_000} MB/s"
        bytesPerSec >= 1_000     -> "${bytesPerSec / 1_000} KB/s"
        else                     -> "$bytesPerSec B/s"
    }
}
