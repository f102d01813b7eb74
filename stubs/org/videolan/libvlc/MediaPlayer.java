// Stand-in for org.videolan.libvlc.MediaPlayer (libvlc-all holds only Android native code, which the JVM cannot
// load). play() opens the media's address on a thread of its own (http/https through HttpURLConnection, other
// schemes through the ContentResolver) and reads it to its end, rendering nothing. On the main looper the listener
// hears Opening, Buffering, Playing, then TimeChanged and PositionChanged every 250 ms of playing time (the
// SystemClock), EndReached when the data ends, EncounteredError when it cannot be opened or read, and Paused and
// Stopped as asked. No video is decoded, so there is no video track.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;

/**
 * Playing time is wall-clock time on the SystemClock since playback began, less pauses, not a
 * position decoded from the media as in libVLC, so it says nothing about how far into the content
 * the bytes read have reached.
 */
public class MediaPlayer {
    private static final long TICK_MS = 250L;

    private final LibVLC libVLC;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private Media media;
    private EventListener listener;
    private Session session;
    private boolean playing;
    private boolean endPending;
    private long timeBase;
    private long clockStart;
    private float scale;
    private String aspectRatio;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                post(Event.TimeChanged);
                post(Event.PositionChanged);
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** A new media stops the one being played. */
    public void setMedia(Media media) {
        stop();
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media == null || playing) {
            return;
        }
        if (session == null) {
            timeBase = 0L;
            session = new Session(media);
            post(Event.Opening);
            Thread thread = new Thread(session, "vlc-player");
            thread.setDaemon(true);
            thread.start();
        } else if (session.opened) {
            startClock();
            if (endPending) {
                end(session, Event.EndReached);
            }
        }
    }

    public void pause() {
        if (playing) {
            timeBase = getTime();
            playing = false;
            handler.removeCallbacks(tick);
            post(Event.Paused);
        }
    }

    public void stop() {
        if (session != null) {
            session.cancel();
            session = null;
            playing = false;
            endPending = false;
            timeBase = 0L;
            handler.removeCallbacks(tick);
            post(Event.Stopped);
        }
    }

    public void release() {
        stop();
        listener = null;
    }

    public long getTime() {
        return playing ? timeBase + SystemClock.elapsedRealtime() - clockStart : timeBase;
    }

    /**
     * Unlike libVLC, which seeks within the media, this only moves the reported time; the stream
     * keeps being read from where it was.
     */
    public void setTime(long time) {
        timeBase = time;
        clockStart = SystemClock.elapsedRealtime();
    }

    /** The share of the media's bytes read so far, when the source tells its size. */
    private float getPosition() {
        Session current = session;
        return current == null || current.contentLength <= 0 ? 0f : (float) current.bytesRead / current.contentLength;
    }

    public Media.VideoTrack getCurrentVideoTrack() {
        return null;
    }

    /**
     * The scale is kept but never applied, and so is the aspect ratio below; libVLC would rescale
     * the video with them.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    private void startClock() {
        playing = true;
        clockStart = SystemClock.elapsedRealtime();
        post(Event.Playing);
        handler.postDelayed(tick, TICK_MS);
    }

    /** Runs on the main looper; a session that was stopped meanwhile reports nothing. */
    private void end(Session ended, int type) {
        if (ended != session) {
            return;
        }
        if (type == Event.EndReached && !playing && ended.opened) {
            endPending = true;
            return;
        }
        timeBase = getTime();
        playing = false;
        endPending = false;
        session = null;
        handler.removeCallbacks(tick);
        post(type);
    }

    private void post(int type) {
        Event event = new Event(type, getTime(), getPosition());
        handler.post(() -> {
            if (listener != null) {
                listener.onEvent(event);
            }
        });
    }

    private final class Session implements Runnable {
        private final Uri uri;
        volatile boolean opened;
        volatile long bytesRead;
        volatile long contentLength = -1L;
        private volatile boolean cancelled;
        private volatile InputStream input;

        Session(Media media) {
            this.uri = media.getUri();
        }

        @Override
        public void run() {
            try (InputStream in = open()) {
                input = in;
                handler.post(() -> {
                    if (session == this && !cancelled) {
                        opened = true;
                        post(Event.Buffering);
                        startClock();
                    }
                });
                byte[] buffer = new byte[8192];
                for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                    bytesRead += n;
                }
                // EndReached follows the last byte read, not the end of playback as in libVLC, so
                // a fast source ends long before its duration. While the player is paused, end
                // holds the event back until play() is called.
                handler.post(() -> end(this, Event.EndReached));
            } catch (IOException | RuntimeException e) {
                handler.post(() -> end(this, Event.EncounteredError));
            }
        }

        private InputStream open() throws IOException {
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                HttpURLConnection connection = (HttpURLConnection) URI.create(uri.toString()).toURL().openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
                contentLength = connection.getContentLengthLong();
                return connection.getInputStream();
            }
            InputStream in = libVLC.context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return in;
        }

        void cancel() {
            cancelled = true;
            InputStream in = input;
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private final class Vout implements IVLCVout {
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
        }

        @Override
        public void setVideoView(TextureView videoTextureView) {
        }

        @Override
        public void setSubtitlesView(SurfaceView subtitlesSurfaceView) {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            attached = true;
        }

        @Override
        public void detachViews() {
            attached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void setWindowSize(int width, int height) {
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;

        public final int type;
        private final long timeChanged;
        private final float positionChanged;

        Event(int type, long timeChanged, float positionChanged) {
            this.type = type;
            this.timeChanged = timeChanged;
            this.positionChanged = positionChanged;
        }

        public long getTimeChanged() {
            return timeChanged;
        }

        public float getPositionChanged() {
            return positionChanged;
        }
    }
}
