package app.magic.com.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** The "install unknown apps" permission (REQUEST_INSTALL_PACKAGES) that ApkInstaller needs from O on. */
object PermissionHandler {

    /** The result comes back to SplashActivity.onActivityResult with this code. */
    const val REQUEST_INSTALL_PERMISSION = 2001

    @JvmStatic
    fun canInstallUnknownApps(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    /** Opens the system screen where the user allows this app to install packages. */
    @JvmStatic
    fun requestInstallPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, REQUEST_INSTALL_PERMISSION)
    }
}
