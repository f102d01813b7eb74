/*
 * Binds the TV lock-categories layout to typed references for its root ConstraintLayout and 14
 * required child views. It has the same set of views as the phone binding, minus the action-button
 * row and its two buttons. The inflate overloads produce the view tree and delegate to bind. bind
 * fetches each child by ID in declaration order and throws on the first one absent, so a returned
 * binding never holds a null view. The fields are final and stay fixed after construction.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

public final class ActivityLockCategoriesTvBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is exposed only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final and set only from views that bind has already confirmed exist, so
   * they are safe to dereference without null checks.
   */
  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView lastUpdateTitle;

  @NonNull
  public final LinearLayout linearLive;

  @NonNull
  public final LinearLayout linearMovies;

  @NonNull
  public final LinearLayout linearSeries;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final RecyclerView lockCategoryRv;

  @NonNull
  public final ProgressBar loginLoadingView;

  @NonNull
  public final ImageView moviesIcon;

  @NonNull
  public final TextView moviesText;

  @NonNull
  public final ImageView seriesIcon;

  @NonNull
  public final TextView seriesText;

  @NonNull
  public final LinearLayout tabsRow;

  /**
   * Private so that bind is the only way to build an instance; the arguments are stored unchanged,
   * one per field.
   */
  private ActivityLockCategoriesTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTime, @NonNull TextView lastUpdateTitle,
      @NonNull LinearLayout linearLive, @NonNull LinearLayout linearMovies,
      @NonNull LinearLayout linearSeries, @NonNull ImageView liveIcon, @NonNull TextView liveText,
      @NonNull RecyclerView lockCategoryRv, @NonNull ProgressBar loginLoadingView,
      @NonNull ImageView moviesIcon, @NonNull TextView moviesText, @NonNull ImageView seriesIcon,
      @NonNull TextView seriesText, @NonNull LinearLayout tabsRow) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.lastUpdateTitle = lastUpdateTitle;
    this.linearLive = linearLive;
    this.linearMovies = linearMovies;
    this.linearSeries = linearSeries;
    this.liveIcon = liveIcon;
    this.liveText = liveText;
    this.lockCategoryRv = lockCategoryRv;
    this.loginLoadingView = loginLoadingView;
    this.moviesIcon = moviesIcon;
    this.moviesText = moviesText;
    this.seriesIcon = seriesIcon;
    this.seriesText = seriesText;
    this.tabsRow = tabsRow;
  }

  /**
   * Gives back the view bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached;
   * placing the root is left to the caller.
   */
  @NonNull
  public static ActivityLockCategoriesTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockCategoriesTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params for the root.
    // Attachment is never done by inflate itself, which is why attachToRoot is always false here.
    View root = inflater.inflate(R.layout.activity_lock_categories_tv, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is used with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLockCategoriesTvBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so after a failed lookup it identifies exactly which view was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path. Reaching
    // the code after the block therefore always means some lookup returned null.
    missingId: {
      id = R.id.currentTime;
      // The lookup walks rootView's descendants, not rootView itself. Null means no descendant has
      // this ID.
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.last_update_title;
      TextView lastUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTitle == null) {
        break missingId;
      }

      id = R.id.linearLive;
      LinearLayout linearLive = ViewBindings.findChildViewById(rootView, id);
      if (linearLive == null) {
        break missingId;
      }

      id = R.id.linearMovies;
      LinearLayout linearMovies = ViewBindings.findChildViewById(rootView, id);
      if (linearMovies == null) {
        break missingId;
      }

      id = R.id.linearSeries;
      LinearLayout linearSeries = ViewBindings.findChildViewById(rootView, id);
      if (linearSeries == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.liveText;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.lock_category_rv;
      RecyclerView lockCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (lockCategoryRv == null) {
        break missingId;
      }

      id = R.id.loginLoadingView;
      ProgressBar loginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingView == null) {
        break missingId;
      }

      id = R.id.moviesIcon;
      ImageView moviesIcon = ViewBindings.findChildViewById(rootView, id);
      if (moviesIcon == null) {
        break missingId;
      }

      id = R.id.moviesText;
      TextView moviesText = ViewBindings.findChildViewById(rootView, id);
      if (moviesText == null) {
        break missingId;
      }

      id = R.id.seriesIcon;
      ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
        break missingId;
      }

      id = R.id.seriesText;
      TextView seriesText = ViewBindings.findChildViewById(rootView, id);
      if (seriesText == null) {
        break missingId;
      }

      id = R.id.tabsRow;
      LinearLayout tabsRow = ViewBindings.findChildViewById(rootView, id);
      if (tabsRow == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all 14 children were found. A root of any
      // other type then fails with a ClassCastException instead of the missing-view error.
      return new ActivityLockCategoriesTvBinding((ConstraintLayout) rootView, currentTime,
          lastUpdateTitle, linearLive, linearMovies, linearSeries, liveIcon, liveText,
          lockCategoryRv, loginLoadingView, moviesIcon, moviesText, seriesIcon, seriesText, tabsRow);
    }
    // Converts the failing ID to its full resource name. For example, a failed tabsRow lookup
    // leaves id equal to R.id.tabsRow, so the message names app.magic.com:id/tabsRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
