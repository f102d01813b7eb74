/*
 * Binds the phone lock-categories layout to typed references for its root ConstraintLayout and 17
 * required child views. Both inflate overloads end in bind, and callers can also pass an already
 * inflated tree straight to bind. bind looks up every child by resource ID in a fixed order. On
 * the first miss it throws instead of returning a partial object, so any instance that exists has
 * every field set. All fields are final and assigned once in the private constructor, so a binding
 * never changes after bind returns.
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

public final class ActivityLockCategoriesPhoneBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reachable only through getRoot, which is how the
   * ViewBinding contract hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and receives a view only after bind has found it non-null, so
   * callers can use these fields without null checks for the life of the binding.
   */
  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnOk;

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
   * Private, so instances come only from bind, which passes views it has already found; the
   * constructor just stores them, in the same order as the fields are declared.
   */
  private ActivityLockCategoriesPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull ConstraintLayout btnCancel,
      @NonNull ConstraintLayout btnOk, @NonNull TextView currentTime,
      @NonNull TextView lastUpdateTitle, @NonNull LinearLayout linearLive,
      @NonNull LinearLayout linearMovies, @NonNull LinearLayout linearSeries,
      @NonNull ImageView liveIcon, @NonNull TextView liveText, @NonNull RecyclerView lockCategoryRv,
      @NonNull ProgressBar loginLoadingView, @NonNull ImageView moviesIcon,
      @NonNull TextView moviesText, @NonNull ImageView seriesIcon, @NonNull TextView seriesText,
      @NonNull LinearLayout tabsRow) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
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
   * Returns the same view object bind received, typed as ConstraintLayout because bind cast it
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root
   * somewhere itself.
   */
  @NonNull
  public static ActivityLockCategoriesPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockCategoriesPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets LayoutInflater derive layout
    // params for the root from the parent, and leaves any attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_lock_categories_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLockCategoriesPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails it still names that view, and
    // the code after the block reports it.
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks out to the error code,
    // while full success returns from inside. As a result, the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.actionButtons;
      // findChildViewById searches the descendants of rootView, so a view need not be a direct
      // child. A null result means no descendant carries this ID.
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.currentTime;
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

      // The root is cast only after all 17 lookups succeed. A root of another type fails here with
      // a ClassCastException rather than with the missing-view message.
      return new ActivityLockCategoriesPhoneBinding((ConstraintLayout) rootView, actionButtons,
          btnCancel, btnOk, currentTime, lastUpdateTitle, linearLive, linearMovies, linearSeries,
          liveIcon, liveText, lockCategoryRv, loginLoadingView, moviesIcon, moviesText, seriesIcon,
          seriesText, tabsRow);
    }
    // Turns the numeric ID into its full resource name. For example, if actionButtons and
    // btnCancel are found but btnOk is not, id still equals R.id.btnOk and the message ends with
    // app.magic.com:id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
