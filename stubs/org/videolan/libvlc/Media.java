// Stand-in for org.videolan.libvlc.Media (libvlc-all holds only Android native code, which the JVM cannot load):
// the address of what a MediaPlayer opens, with the options given to it.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    final LibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    /** No subtitle or audio slaves are added here, so there are none to clear. */
    public void clearSlaves() {
    }

    /** The player keeps its own reference, so releasing the caller's one frees nothing. */
    public void release() {
    }

    public static class VideoTrack {
        public static final class Orientation {
            public static final int LeftBottom = 5;
            public static final int RightTop = 6;
        }

        public int width;
        public int height;
        public int sarNum;
        public int sarDen;
        public int orientation;
    }
}
