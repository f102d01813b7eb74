/*
 * Gives typed, non-null references to the three views of the VLC player layout. inflate always
 * inflates detached and then attaches the root itself when asked. bind looks up each required
 * child by id in a fixed order and throws on the first one it cannot find.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

/**
 * Holds typed references to the views of activity_vlc_player: the video surface, the subtitle line
 * and the subtitle button.
 */
public final class ActivityVlcPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView subtitlesBtn;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * The constructor is private, so every instance comes from bind and all its fields are non-null.
   */
  private ActivityVlcPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView subtitleTextView, @NonNull TextView subtitlesBtn,
      @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.subtitlesBtn = subtitlesBtn;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root and not
    // the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vlc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVlcPlayerBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the error below names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and goes to the exception.
    missingId: {
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitlesBtn;
      TextView subtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesBtn == null) {
        break missingId;
      }

      id = R.id.videoSurface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityVlcPlayerBinding((FrameLayout) rootView, subtitleTextView, subtitlesBtn,
          videoSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
