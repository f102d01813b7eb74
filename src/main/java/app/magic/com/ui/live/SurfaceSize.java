package app.magic.com.ui.live;

/**
 * How LiveZalPlayer places the VLC video in its frame; LiveZalPlayer.CURRENT_SIZE picks one.
 */
enum SurfaceSize {
    SURFACE_BEST_FIT,
    SURFACE_FIT_SCREEN,
    SURFACE_FILL,
    SURFACE_16_9,
    SURFACE_4_3,
    SURFACE_ORIGINAL
}
