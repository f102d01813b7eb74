package app.magic.com.update

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File

/**
 * Central orchestrator for the automatic update flow.
 *
 * Flow:
 * ─────
 *  checkAndHandle(activity, onContinue)
 *    ├─ hasUpdate == false  →  onContinue.run()
 *    ├─ Config fetch error  →  onContinue.run()  →  safe fail-open
 *    └─ hasUpdate == true   →  DownloadProgressDialog
 *              ├─ Success  →  ApkInstaller.install() | request install permission first
 *              ├─ Error    →  fallback UpdateDialog
 *              └─ Cancelled → nothing further
 *
 *  onInstallPermissionResult(activity)
 *    → if permission still denied: re-show UpdateDialog
 *    → if permission granted:      install the pending APK automatically
 */
object UpdateManager {

    private const val TAG = "UpdateManager"

    private val repository = UpdateRepository()

    // ── Pending install state (survives the permission settings round-trip) ──
    private var pendingApkFile:   File?        = null
    private var pendingConfig:    UpdateConfig? = null
    private var pendingOnContinue: Runnable?   = null

    // ───────────────────────────────────────────────────────────────────────
    // Main entry point
    // ───────────────────────────────────────────────────────────────────────

    /**
     * Check Remote Config for a newer version and handle force-update /
     * skip-able update accordingly.
     *
     * @param activity   Foreground Activity.
     * @param onContinue Called when the app should proceed normally (no update, error, or user skipped).
     */
    @JvmStatic
    fun checkAndHandle(activity: Activity, onContinue: Runnable) {
        val config: UpdateConfig
        val hasUpdate: Boolean

        try {
            config    = repository.getUpdateConfig()

            if (config.currentVersionName.isBlank()) {
                Log.d(TAG, "currentVersionName is blank — skipping update check")
                onContinue.run(); return
            }

            val localVersion = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            hasUpdate = SemanticVersion.isNewerVersion(localVersion, config.currentVersionName)

            Log.d(TAG, "local=$localVersion  remote=${config.currentVersionName}" +
                    "  hasUpdate=$hasUpdate  force=${config.forceUpdate}")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read Remote Config — skipping update check", e)
            onContinue.run(); return   // Safe fail-open; never block app startup
        }

        if (!hasUpdate) {
            onContinue.run(); return
        }

        if (activity.isFinishing || activity.isDestroyed) {
            onContinue.run(); return
        }

        // Attempt auto-download; on failure show the UpdateDialog
        attemptAutoUpdate(activity, config, onContinue)
    }

    // ───────────────────────────────────────────────────────────────────────
    // Permission-result callback
    // ───────────────────────────────────────────────────────────────────────

    /**
     * Call after returning from the REQUEST_INSTALL_PACKAGES system-settings screen.
     *
     * If the permission is now granted, the pending APK is installed automatically.
     * If still denied, the normal [UpdateDialog] is re-shown.
     */
    @JvmStatic
    fun onInstallPermissionResult(activity: Activity) {
        val apk       = pendingApkFile
        val config    = pendingConfig
        val continue_ = pendingOnContinue

        pendingApkFile    = null
        pendingConfig     = null
        pendingOnContinue = null

        if (apk == null || config == null || continue_ == null) return

        if (PermissionHandler.canInstallUnknownApps(activity) && apk.exists()) {
            Log.d(TAG, "Permission granted — installing pending APK")
            ApkInstaller.install(activity, apk)
        } else {
            Log.w(TAG, "Permission still denied — showing update dialog")
            if (!activity.isFinishing && !activity.isDestroyed) {
                UpdateDialog.show(activity, config, continue_)
            }
        }
    }

    // ───────────────────────────────────────────────────────────────────────
    // Private helpers
    // ───────────────────────────────────────────────────────────────────────

    private fun attemptAutoUpdate(
        activity: Activity,
        config: UpdateConfig,
        onContinue: Runnable
    ) {
        val isTV = UpdateDialog.isTelevisionDevice(activity)

        DownloadProgressDialog.show(activity, config.versionApk, isTV) { result ->
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                if (activity.isFinishing || activity.isDestroyed) return@post

                when (result) {
                    is DownloadResult.Success -> {
                        if (PermissionHandler.canInstallUnknownApps(activity)) {
                            ApkInstaller.install(activity, result.file)
                        } else {
                            // Store everything needed for onInstallPermissionResult()
                            pendingApkFile    = result.file
                            pendingConfig     = config
                            pendingOnContinue = onContinue

                            Log.d(TAG, "No install permission — requesting")
                            PermissionHandler.requestInstallPermission(activity)
                        }
                    }

                    is DownloadResult.Error -> {
                        Log.w(TAG, "Auto-download failed: ${result.message}")
                        // Fallback: show the UpdateDialog
                        UpdateDialog.show(activity, config, onContinue)
                    }

                    is DownloadResult.Cancelled -> {
                        // Nothing further; onContinue is not run.
                    }
                }
            }
        }
    }
}
