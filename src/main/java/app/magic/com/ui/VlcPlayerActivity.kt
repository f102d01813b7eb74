package app.magic.com.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import app.magic.com.R
import app.magic.com.ZalApp
import app.magic.com.data.model.Resource
import app.magic.com.data.model.SubtitleBody
import app.magic.com.data.model.SubtitleLanguageBody
import app.magic.com.data.model.SubtitleLanguageModel
import app.magic.com.databinding.ActivityVlcPlayerBinding

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

import java.util.concurrent.Executors

/**
 * Plays a movie or an episode through libVLC. It resumes from the title's saved player_time and
 * saves the position again when the screen is left; the end of the stream clears it. Subtitles
 * come from LiveViewModel's subtitle calls: the languages are asked for at start, the subtitle
 * button lists them in SubtitleSelectionDialog, and the chosen file is parsed into SubtitleEntry
 * rows that SubtitleTicker shows at the player's time.
 */
class VlcPlayerActivity : AppCompatActivity(), MediaPlayer.EventListener {

    lateinit var binding: ActivityVlcPlayerBinding
    lateinit var mediaPlayer: MediaPlayer
    private lateinit var libVLC: LibVLC
    private lateinit var liveViewModel: LiveViewModel

    val subtitleHandler = Handler(Looper.getMainLooper())
    var lastSubtitleText = ""
    private var ticker: SubtitleTicker? = null
    private var languages: List<SubtitleLanguageModel> = emptyList()

    private var name: String? = null
    private var id: String? = null
    private var type: String? = null
    private var season: String? = null
    private var episode: String? = null
    private var episodeId: String? = null
    private var started = false
    private var ended = false

    data class SubtitleEntry(val startTime: Long, val endTime: Long, val text: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityVlcPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        name = intent.getStringExtra("name")
        id = intent.getStringExtra("id")
        type = intent.getStringExtra("type")
        season = intent.getStringExtra("season")
        episode = intent.getStringExtra("episode")
        episodeId = intent.getStringExtra("episodeId")
        val url = intent.getStringExtra("url")

        libVLC = LibVLC(this, arrayListOf("--network-caching=1500"))
        mediaPlayer = MediaPlayer(libVLC)
        mediaPlayer.setEventListener(this)
        mediaPlayer.vlcVout.setVideoView(binding.videoSurface)
        mediaPlayer.vlcVout.attachViews(null)

        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel::class.java)
        liveViewModel.subtitleLanguageLiveData.observe(this) { res ->
            if (res?.status == Resource.Status.SUCCESS) languages = res.data?.languages ?: emptyList()
        }
        liveViewModel.subtitleLiveData.observe(this) { res ->
            if (res?.status == Resource.Status.SUCCESS) showSubtitles(parseSrt(res.data?.subtitle ?: ""))
            else if (res?.status == Resource.Status.ERROR) Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show()
        }
        if (name != null) liveViewModel.setSubtitleLanguageTrigger(SubtitleLanguageBody(name, season, episode))
        binding.subtitlesBtn.setOnClickListener { showSubtitleDialog() }

        // The saved position is read off the main thread, then playback starts there.
        dbExecutor.execute {
            val position = savedPosition()
            runOnUiThread {
                if (isFinishing || isDestroyed || url == null) return@runOnUiThread
                val media = Media(libVLC, Uri.parse(url))
                mediaPlayer.setMedia(media)
                media.release()
                mediaPlayer.play()
                if (position > 0) mediaPlayer.setTime(position.toLong())
                started = true
            }
        }
    }

    private fun savedPosition(): Int {
        val dao = ZalApp.getDb().dao
        return try {
            if (type == "series") dao.getEpisodeById(episodeId!!.toInt())?.playerTime ?: 0
            else dao.getMovieById(id!!.toInt())?.playerTime ?: 0
        } catch (e: NumberFormatException) {
            0
        } catch (e: NullPointerException) {
            0
        }
    }

    /** Writes the position to the movie's or the episode's player_time, and the series' too. */
    private fun savePosition(position: Int) {
        val titleId = id?.toIntOrNull() ?: return
        val isSeries = type == "series"
        val epId = episodeId?.toIntOrNull()
        dbExecutor.execute {
            val dao = ZalApp.getDb().dao
            if (!isSeries) {
                dao.updateMovie(titleId, position)
            } else if (epId != null) {
                dao.updateEpisode(epId, position)
                // The series row feeds the Continue Watching category of the series screen.
                dao.getSeriesById(titleId)?.let {
                    it.playerTime = position
                    dao.updateSeries(it)
                }
            }
        }
    }

    private fun showSubtitleDialog() {
        if (languages.isEmpty()) {
            Toast.makeText(this, R.string.no_subtitles, Toast.LENGTH_SHORT).show()
            return
        }
        SubtitleSelectionDialog(this, languages) { lang ->
            liveViewModel.subtitlesTrigger.value = SubtitleBody(name, season, episode, lang.languageCode, lang.fileId)
        }.show()
    }

    private fun showSubtitles(entries: List<SubtitleEntry>) {
        ticker?.let { subtitleHandler.removeCallbacks(it) }
        lastSubtitleText = ""
        val next = SubtitleTicker(this, entries)
        ticker = next
        subtitleHandler.post(next)
    }

    override fun onEvent(event: MediaPlayer.Event) {
        if (event.type == MediaPlayer.Event.EndReached) {
            ended = true
            savePosition(0)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (started) mediaPlayer.play()
    }

    override fun onPause() {
        super.onPause()
        if (started && !ended) {
            savePosition(mediaPlayer.time.toInt())
            mediaPlayer.pause()
        }
    }

    override fun onDestroy() {
        subtitleHandler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        mediaPlayer.vlcVout.detachViews()
        mediaPlayer.release()
        libVLC.release()
        super.onDestroy()
    }

    companion object {
        /**
         * One thread for all players, so a position saved on leaving is written before the next
         * player reads it.
         */
        private val dbExecutor = Executors.newSingleThreadExecutor()

        /** The last two arguments are passed null by every caller and are not read. */
        fun start(context: Context, name: String?, id: String?, url: String?, type: String?, season: String?,
                  episode: String?, episodeId: String?, tmdbId: String?, extra1: String?, extra2: String?) {
            val intent = Intent(context, VlcPlayerActivity::class.java)
                .putExtra("name", name)
                .putExtra("id", id)
                .putExtra("url", url)
                .putExtra("type", type)
                .putExtra("season", season)
                .putExtra("episode", episode)
                .putExtra("episodeId", episodeId)
                .putExtra("tmdbId", tmdbId)
            context.startActivity(intent)
        }

        private val TIME = Regex("""(\d+):(\d{2}):(\d{2})[,.](\d{3})\s*-->\s*(\d+):(\d{2}):(\d{2})[,.](\d{3})""")

        /**
         * SRT text to entries: each block holds an optional number line, a "start --> end" line
         * and its text lines. Blocks without a time line are skipped.
         */
        @JvmStatic
        fun parseSrt(srt: String): List<SubtitleEntry> {
            val entries = ArrayList<SubtitleEntry>()
            for (block in srt.replace("\r\n", "\n").split(Regex("\n\\s*\n"))) {
                val lines = block.trim().lines()
                val at = lines.indexOfFirst { TIME.containsMatchIn(it) }
                if (at < 0) continue
                val g = TIME.find(lines[at])!!.groupValues.drop(1).map { it.toLong() }
                val start = ((g[0] * 60 + g[1]) * 60 + g[2]) * 1000 + g[3]
                val end = ((g[4] * 60 + g[5]) * 60 + g[6]) * 1000 + g[7]
                entries.add(SubtitleEntry(start, end, lines.drop(at + 1).joinToString("\n").trim()))
            }
            return entries
        }
    }
}
