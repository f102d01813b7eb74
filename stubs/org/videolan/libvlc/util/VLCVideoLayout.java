// Stand-in for org.videolan.libvlc.util.VLCVideoLayout (libvlc-all holds only Android native code, which the JVM
// cannot load): the layout view a player attaches its video to; nothing is drawn in it here.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
