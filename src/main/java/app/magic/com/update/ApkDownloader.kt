/*
 * Streams an HTTP response body into a fixed file, cache/update/update.apk, on the IO dispatcher
 * and maps the outcome to a DownloadResult. While bytes are copied, a main-thread callback
 * receives the whole-number percentage and the average rate since the start, but only when that
 * percentage changes. Cancellation and any thrown exception delete the partial file. When the
 * server gave a length, a byte count that does not match it ends as Error. Every call writes to
 * the same path, so a new download replaces the previous one.
 */
package app.magic.com.update

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads the update APK into the cache (where ApkInstaller's FileProvider serves it). */
class ApkDownloader(private val context: Context) {

    /**
     * percent runs from 0 to 100 and stays 0 when the server sends no length; bytesPerSec is the
     * average since the request, not the current rate.
     */
    data class Progress(val percent: Int, val bytesPerSec: Long)

    /** Runs on IO; [onProgress] is called on the main thread whenever the percentage changes. */
    suspend fun download(url: String, onProgress: (Progress) -> Unit): DownloadResult {
        if (url.isBlank()) return DownloadResult.Error("No APK URL")
        /**
         * The path is fixed, so the install step and any later download always find or overwrite
         * this one file.
         */
        val file = File(File(context.cacheDir, "update").apply { mkdirs() }, "update.apk")
        return try {
            withContext(Dispatchers.IO) {
                // execute() blocks, which is why it runs inside the IO context, and use closes the
                // response on every exit, early returns included.
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    // A non-2xx status becomes an Error that carries only the code, for example
                    // "HTTP 404".
                    if (!response.isSuccessful || body == null) return@withContext DownloadResult.Error("HTTP ${response.code}")
                    // This is -1 when the length is unknown, which turns off both the percentage
                    // and the completeness check.
                    val total = body.contentLength()
                    val start = System.currentTimeMillis()
                    var done = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                // Cancellation is seen only between reads; it throws
                                // CancellationException, which the catch below turns into
                                // Cancelled.
                                ensureActive()
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // For example, 1,000,000 of 2,000,000 bytes gives 50. Because
                                // lastPercent starts at -1, the first chunk always reports, even
                                // when the result stays 0.
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    // The floor of 1 ms keeps the rate division defined when the
                                    // first chunk arrives within the same millisecond.
                                    val millis = maxOf(1L, System.currentTimeMillis() - start)
                                    // For example, 500,000 bytes after 250 ms gives 2,000,000
                                    // bytes per second.
                                    val progress = Progress(percent, done * 1000 / millis)
                                    // The read loop waits here until the callback has returned on
                                    // the main thread.
                                    withContext(Dispatchers.Main) { onProgress(progress) }
                                }
                            }
                        }
                    }
                    if (total > 0 && done != total) DownloadResult.Error("Incomplete download")
                    else DownloadResult.Success(file)
                }
            }
        } catch (e: CancellationException) {
            // This handler must come before the Exception handler below, because
            // CancellationException is an Exception subclass. It ends the download as Cancelled
            // instead of passing the cancellation on.
            file.delete()
            DownloadResult.Cancelled
        } catch (e: Exception) {
            file.delete()
            DownloadResult.Error(e.message ?: e.toString())
        }
    }
}
