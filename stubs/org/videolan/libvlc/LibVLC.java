// Stand-in for org.videolan.libvlc.LibVLC (libvlc-all holds only Android native code, which the JVM cannot load):
// the library instance players and media are made from; it keeps its context and options.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final Context context;
    final List<String> options;

    public LibVLC(Context context, List<String> options) {
        this.context = context.getApplicationContext();
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public void release() {
    }
}
