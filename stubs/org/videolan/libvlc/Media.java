// Stand-in for org.videolan.libvlc.Media (libvlc-all holds only Android native code, which the JVM cannot load):
// the address of what a MediaPlayer opens.
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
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
