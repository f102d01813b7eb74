// Stand-in for org.videolan.libvlc.util.DisplayManager (libvlc-all holds only Android native code, which the JVM
// cannot load): the external-display helper MediaPlayer.attachViews takes; there is no external display here.
package org.videolan.libvlc.util;

public class DisplayManager {
}
