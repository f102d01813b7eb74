package app.magic.com.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/** Hands a downloaded APK to the system package installer. */
object ApkInstaller {

    private const val APK_TYPE = "application/vnd.android.package-archive"

    @JvmStatic
    fun install(activity: Activity, apk: File) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on a file:// URI may not leave the app: the file goes out through the FileProvider.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", apk)
            Intent(Intent.ACTION_INSTALL_PACKAGE).setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), APK_TYPE)
        }
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
