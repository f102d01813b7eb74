/*
 * Gives typed references to the four child views of the activity_live_search layout: a text view,
 * a RecyclerView, an EditText and a linear container. Both inflate methods end in bind. bind
 * checks the ids in the order currentTime, rvChannels, searchBox, searchPill and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ActivityLiveSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final LinearLayout searchPill;

  /**
   * Unchecked and private; every argument arrives non-null from bind, and the root is kept only
   * for getRoot.
   */
  private ActivityLiveSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTime, @NonNull RecyclerView rvChannels,
      @NonNull EditText searchBox, @NonNull LinearLayout searchPill) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.rvChannels = rvChannels;
    this.searchBox = searchBox;
    this.searchPill = searchPill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if asked, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.rvChannels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // A view under searchBox that is not an EditText fails here with ClassCastException, not
      // with the missing-id error.
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchPill;
      LinearLayout searchPill = ViewBindings.findChildViewById(rootView, id);
      if (searchPill == null) {
        break missingId;
      }

      return new ActivityLiveSearchBinding((ConstraintLayout) rootView, currentTime, rvChannels,
          searchBox, searchPill);
    }
    // Example: if searchBox is absent, id still equals R.id.searchBox, searchPill is never looked
    // up, and the message carries the full resource name of searchBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
