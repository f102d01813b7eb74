/*
 * Shows the update prompt as a non-cancelable dialog sized to 55% of the screen width, and adds
 * D-pad focus wiring when the device reports television UI mode. Tapping Update dismisses it and
 * opens the method picker. Either picker option calls startAutoDownload, which hands the APK URL
 * to DownloadProgressDialog or, when unknown-app installs are not allowed, requests that
 * permission and shows this prompt again. Cancel finishes the task's activities and Skip runs the
 * caller's onContinue. Every dialog comes from buildBaseDialog and is sized by applyWindowSize
 * after show().
 */
package app.magic.com.update

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.magic.com.R

/**
 * Update dialog.
 *
 * Inflates [R.layout.dialog_update]; shows "Skip" only when
 * [UpdateConfig.forceUpdate] is false.
 *
 * On "Update" tap → shows the update-method picker; both of its options
 * start the in-app download.
 */
object UpdateDialog {

    /**
     * @param activity   Current foreground Activity (must not be finishing/destroyed).
     * @param config     Config containing force flag and version info.
     * @param onContinue Runnable called when the user skips a non-forced update.
     */
    fun show(activity: Activity, config: UpdateConfig, onContinue: Runnable) {
        // Returns without showing anything and without running onContinue, so no dialog window is
        // attached to an Activity that is going away.
        if (activity.isFinishing || activity.isDestroyed) return

        val isTV = isTelevisionDevice(activity)
        val inflater = LayoutInflater.from(activity)
        // With a null root the XML root's layout params are not applied here; the AlertDialog
        // supplies the parent through setView.
        val view = inflater.inflate(R.layout.dialog_update, null)

        val dialog = buildBaseDialog(activity, view)

        val btnUpdate = view.findViewById<Button>(R.id.btn_update)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnSkip   = view.findViewById<Button>(R.id.btn_skip)

        // With a forced update Skip takes no space, and the listener below is never attached.
        btnSkip.visibility = if (config.forceUpdate) View.GONE else View.VISIBLE

        // Focus wiring runs before show() so the focus chain is in place when the window first
        // receives key events.
        if (isTV) applyTvFocusToUpdateDialog(btnUpdate, btnCancel, btnSkip, config.forceUpdate)

        // "Update" → open update-method picker
        btnUpdate.setOnClickListener {
            dialog.dismiss()
            showUpdateMethodDialog(activity, config, onContinue, isTV)
        }

        // "Cancel" → exit app
        btnCancel.setOnClickListener {
            dialog.dismiss()
            // Finishes this Activity and every Activity below it in the task that shares its
            // affinity.
            activity.finishAffinity()
        }

        // "Skip" → continue app (only shown for non-forced)
        if (!config.forceUpdate) {
            btnSkip.setOnClickListener {
                dialog.dismiss()
                onContinue.run()
            }
        }

        dialog.show()
        // Sizing is applied only after show(), and the same order is used in the picker.
        applyWindowSize(activity, dialog)
        // Gives D-pad users a starting point on Update rather than whatever the window picks.
        if (isTV) btnUpdate.requestFocus()
    }

    // ── Update Method Picker ──────────────────────────────────────────────────

    private fun showUpdateMethodDialog(
        activity: Activity,
        config: UpdateConfig,
        onContinue: Runnable,
        isTV: Boolean
    ) {
        // The first dialog is already dismissed at this point, so a finishing Activity ends the
        // flow with nothing shown.
        if (activity.isFinishing || activity.isDestroyed) return

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_method, null)
        val dialog = buildBaseDialog(activity, view)

        val btnManual = view.findViewById<Button>(R.id.btn_manual_update)
        val btnAuto   = view.findViewById<Button>(R.id.btn_auto_update)

        if (isTV) {
            TvFocusHelper.setupFocusScale(btnManual)
            TvFocusHelper.setupFocusScale(btnAuto)
            // The two buttons point at each other, so left and right only toggle between them.
            btnManual.nextFocusRightId = R.id.btn_auto_update
            btnAuto.nextFocusLeftId    = R.id.btn_manual_update
            // The D-pad centre key is routed through performClick, so it triggers the same click
            // listener as a touch tap.
            TvFocusHelper.setupDpadClick(btnManual) { btnManual.performClick() }
            TvFocusHelper.setupDpadClick(btnAuto) { btnAuto.performClick() }
        }

        btnManual.setOnClickListener {
            dialog.dismiss()
            startAutoDownload(activity, config, onContinue, isTV)
        }
        btnAuto.setOnClickListener {
            dialog.dismiss()
            startAutoDownload(activity, config, onContinue, isTV)
        }

        dialog.show()
        applyWindowSize(activity, dialog)
        if (isTV) btnManual.requestFocus()
    }

    // ── Auto-download starter ─────────────────────────────────────────────────

    private fun startAutoDownload(
        activity: Activity,
        config: UpdateConfig,
        onContinue: Runnable,
        isTV: Boolean
    ) {
        // Ensure REQUEST_INSTALL_PACKAGES is granted before downloading
        if (!PermissionHandler.canInstallUnknownApps(activity)) {
            // After the settings request a fresh update dialog is built; the user must go through
            // Update and the picker again, and the permission check passes this time only if it
            // was granted.
            PermissionHandler.requestInstallPermission(activity)
            // Re-show update dialog so user can retry after granting permission
            show(activity, config, onContinue)
            return
        }
        // No result callback is passed here, unlike in UpdateManager.attemptAutoUpdate.
        DownloadProgressDialog.show(activity, config.versionApk, isTV)
    }

    // ── Manual browser open ───────────────────────────────────────────────────

    private fun openBrowserForUpdate(activity: Activity, url: String) {
        // A blank or whitespace-only URL returns before any Intent is built.
        if (url.isBlank()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            // no activity could handle the URL
        }
    }

    // ── TV focus wiring ───────────────────────────────────────────────────────

    private fun applyTvFocusToUpdateDialog(
        btnUpdate: Button,
        btnCancel: Button,
        btnSkip:   Button,
        forceUpdate: Boolean
    ) {
        TvFocusHelper.setupFocusScale(btnUpdate)
        TvFocusHelper.setupFocusScale(btnCancel)

        // Skip is visible, so the three buttons wrap in a cycle: pressing right goes Update →
        // Cancel → Skip → Update, and pressing left reverses it.
        if (!forceUpdate) {
            TvFocusHelper.setupFocusScale(btnSkip)
            btnCancel.nextFocusLeftId  = R.id.btn_update
            btnCancel.nextFocusRightId = R.id.btn_skip
            btnSkip.nextFocusLeftId    = R.id.btn_cancel
            btnSkip.nextFocusRightId   = R.id.btn_update
            btnUpdate.nextFocusLeftId  = R.id.btn_skip
            btnUpdate.nextFocusRightId = R.id.btn_cancel
            TvFocusHelper.setupDpadClick(btnSkip) { btnSkip.performClick() }
        } else {
            // Skip is GONE, so both directions point only between Update and Cancel and focus
            // never lands on the hidden button.
            btnCancel.nextFocusLeftId  = R.id.btn_update
            btnCancel.nextFocusRightId = R.id.btn_update
            btnUpdate.nextFocusLeftId  = R.id.btn_cancel
            btnUpdate.nextFocusRightId = R.id.btn_cancel
        }

        TvFocusHelper.setupDpadClick(btnUpdate) { btnUpdate.performClick() }
        TvFocusHelper.setupDpadClick(btnCancel) { btnCancel.performClick() }
    }

    // ── Shared helpers ────────────────────────────────────────────────────────

    private fun buildBaseDialog(activity: Activity, contentView: View): AlertDialog {
        val dialog = AlertDialog.Builder(activity)
            .setView(contentView)
            .setCancelable(false)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Swallow the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        return dialog
    }

    private fun applyWindowSize(activity: Activity, dialog: AlertDialog) {
        val dm    = activity.resources.displayMetrics
        // For example, a display 1920 px wide gives a width of (1920 × 0.55).toInt() = 1056 px,
        // while the height wraps the content.
        val width = (dm.widthPixels * 0.55).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun isTelevisionDevice(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Returns true only in television mode, so phones and tablets get no focus scaling or
        // D-pad wiring.
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
