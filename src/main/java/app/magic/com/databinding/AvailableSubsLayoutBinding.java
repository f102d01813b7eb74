/*
 * Gives typed, non-null references to the five views of the subtitle language dialog. Callers add
 * a row per language to subsContainer. inflate inflates detached, attaches only on request and
 * then calls bind. bind looks up the flag, language code, remove button, container and title in
 * that order, and throws on the first one missing.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

/**
 * Holds typed references to the views of available_subs_layout, the subtitle language dialog.
 * Language rows are added to subsContainer.
 */
public final class AvailableSubsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView langCode;

  @NonNull
  public final TextView removeSubtitleTv;

  @NonNull
  public final LinearLayout subsContainer;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private AvailableSubsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull TextView langCode, @NonNull TextView removeSubtitleTv,
      @NonNull LinearLayout subsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.flag = flag;
    this.langCode = langCode;
    this.removeSubtitleTv = removeSubtitleTv;
    this.subsContainer = subsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableSubsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableSubsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Passing attachToParent as true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.available_subs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableSubsLayoutBinding bind(@NonNull View rootView) {
    // Only the first missing view is reported. For example, if both langCode and title are absent,
    // the error names langCode because it is looked up first.
    int id;
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.langCode;
      TextView langCode = ViewBindings.findChildViewById(rootView, id);
      if (langCode == null) {
        break missingId;
      }

      id = R.id.removeSubtitleTv;
      TextView removeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (removeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.subsContainer;
      LinearLayout subsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AvailableSubsLayoutBinding((LinearLayout) rootView, flag, langCode,
          removeSubtitleTv, subsContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name makes the failing id readable in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
