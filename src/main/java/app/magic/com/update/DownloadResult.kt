package app.magic.com.update

import java.io.File

/** How an APK download ended. */
sealed class DownloadResult {
    data class Success(val file: File) : DownloadResult()
    data class Error(val message: String) : DownloadResult()
    object Cancelled : DownloadResult()
}
