/*
 * Gives typed, final references to the views of the activity_choose_tv layout, so callers can
 * reach each view without repeated lookups. Both inflate methods build the view tree and then hand
 * its root to bind. A caller can also call bind directly on a tree inflated elsewhere. bind looks
 * up all 39 child views by resource id in a fixed order and builds the object only when every one
 * is found, so no public field is ever null. The first absent id stops the lookups and raises a
 * NullPointerException that names it, and beyond these references the binding holds no state and
 * never changes the views.
 */
package app.magic.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

/**
 * Instances come only from bind, because the constructor is private; implementing ViewBinding lets
 * code that knows only that interface reach the root through getRoot.
 */
public final class ActivityChooseTvBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; bind throws ClassCastException if the
   * top-level view of the tree is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clockBox and the four tv fields further down (tvAmPm, tvDate, tvDay, tvTime) are bound like
   * any other child; filling their text is left to the caller.
   */
  @NonNull
  public final ConstraintLayout clockBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final LinearLayout expireDateLayout;

  @NonNull
  public final ImageView extraCategoryImage;

  @NonNull
  public final ConstraintLayout extraCategoryLayout;

  @NonNull
  public final TextView extraCategoryName;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final ScrollView homeLayout;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final ConstraintLayout imgSettingChoose;

  @NonNull
  public final ConstraintLayout lastUpdate;

  @NonNull
  public final ImageView lastUpdateIcon;

  @NonNull
  public final TextView lastUpdateName;

  /**
   * live, movies, series and lastUpdate each pair with separate Icon and Name fields, and every
   * one of these views must exist in the layout or bind fails.
   */
  @NonNull
  public final ConstraintLayout live;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout movies;

  @NonNull
  public final ImageView moviesIcon;

  @NonNull
  public final TextView moviesName;

  @NonNull
  public final TextView reloadIcon;

  @NonNull
  public final ImageView retryIcon;

  @NonNull
  public final ConstraintLayout series;

  @NonNull
  public final ImageView seriesIcon;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView tvAmPm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView upComingLabel;

  @NonNull
  public final LinearLayout upComingLayout;

  /**
   * The RecyclerView is only bound here; no adapter or layout manager is set, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView upComingRv;

  /**
   * Stores the references without checks, since bind has already ruled out nulls. Many parameters
   * share a type, so swapping two in bind's call would still compile but bind the wrong views; the
   * argument order there must match this list.
   */
  private ActivityChooseTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockBox, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMessageText,
      @NonNull TextView expireDate, @NonNull LinearLayout expireDateLayout,
      @NonNull ImageView extraCategoryImage, @NonNull ConstraintLayout extraCategoryLayout,
      @NonNull TextView extraCategoryName, @NonNull LinearLayout homeContainer,
      @NonNull ScrollView homeLayout, @NonNull ImageView icSettings,
      @NonNull LinearLayout iconsLayout, @NonNull ConstraintLayout imgSettingChoose,
      @NonNull ConstraintLayout lastUpdate, @NonNull ImageView lastUpdateIcon,
      @NonNull TextView lastUpdateName, @NonNull ConstraintLayout live, @NonNull ImageView liveIcon,
      @NonNull TextView liveName, @NonNull LinearLayout loadingView, @NonNull ImageView logo,
      @NonNull ConstraintLayout movies, @NonNull ImageView moviesIcon,
      @NonNull TextView moviesName, @NonNull TextView reloadIcon, @NonNull ImageView retryIcon,
      @NonNull ConstraintLayout series, @NonNull ImageView seriesIcon,
      @NonNull TextView seriesName, @NonNull TextView settingsLabel,
      @NonNull TextView subscriptionText, @NonNull TextView tvAmPm, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvTime, @NonNull TextView upComingLabel,
      @NonNull LinearLayout upComingLayout, @NonNull RecyclerView upComingRv) {
    // Plain field copies; the root is kept only so getRoot can return it.
    this.rootView = rootView;
    this.clockBox = clockBox;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.errorMessageText = errorMessageText;
    this.expireDate = expireDate;
    this.expireDateLayout = expireDateLayout;
    this.extraCategoryImage = extraCategoryImage;
    this.extraCategoryLayout = extraCategoryLayout;
    this.extraCategoryName = extraCategoryName;
    this.homeContainer = homeContainer;
    this.homeLayout = homeLayout;
    this.icSettings = icSettings;
    this.iconsLayout = iconsLayout;
    this.imgSettingChoose = imgSettingChoose;
    this.lastUpdate = lastUpdate;
    this.lastUpdateIcon = lastUpdateIcon;
    this.lastUpdateName = lastUpdateName;
    this.live = live;
    this.liveIcon = liveIcon;
    this.liveName = liveName;
    this.loadingView = loadingView;
    this.logo = logo;
    this.movies = movies;
    this.moviesIcon = moviesIcon;
    this.moviesName = moviesName;
    this.reloadIcon = reloadIcon;
    this.retryIcon = retryIcon;
    this.series = series;
    this.seriesIcon = seriesIcon;
    this.seriesName = seriesName;
    this.settingsLabel = settingsLabel;
    this.subscriptionText = subscriptionText;
    this.tvAmPm = tvAmPm;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.upComingLabel = upComingLabel;
    this.upComingLayout = upComingLayout;
    this.upComingRv = upComingRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which after inflate is the freshly inflated layout root, not
    // any parent it was added to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityChooseTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // instead of the parent, which is what bind needs; a non-null parent still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_choose_tv, parent, false);
    // Attaching by hand keeps the returned view the layout root; a true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so inflated trees and trees passed in directly face the same
    // checks.
    return bind(root);
  }

  /**
   * Looks up the children of rootView one id at a time in field order and returns a binding only
   * if all are present; rootView may be any tree holding these ids, not only one from inflate.
   */
  @NonNull
  public static ActivityChooseTvBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a name.
    int id;
    // The code after this block runs only after a break, because the block's last statement
    // returns.
    missingId: {
      id = R.id.clockBox;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than yielding null.
      ConstraintLayout clockBox = ViewBindings.findChildViewById(rootView, id);
      if (clockBox == null) {
        break missingId;
      }

      // Example: if clockBox is found but contentLayout is not, id equals R.id.contentLayout at
      // the break, the message names contentLayout, and no later lookup is made.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageText;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      // Like extra_category_layout, img_setting_choose and last_update below, the id expire_date
      // is written in snake case while its field is camel case, so search the layout by the id
      // spelling used here.
      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expireDateLayout;
      LinearLayout expireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.extraCategoryImage;
      ImageView extraCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (extraCategoryImage == null) {
        break missingId;
      }

      id = R.id.extra_category_layout;
      ConstraintLayout extraCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraCategoryLayout == null) {
        break missingId;
      }

      id = R.id.extraCategoryName;
      TextView extraCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (extraCategoryName == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      LinearLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      // The declared type must match the class in the layout; here it is ScrollView, so a
      // different class under homeLayout fails at this assignment as described above.
      id = R.id.homeLayout;
      ScrollView homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.icSettings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.iconsLayout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.img_setting_choose;
      ConstraintLayout imgSettingChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingChoose == null) {
        break missingId;
      }

      id = R.id.last_update;
      ConstraintLayout lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.lastUpdateIcon;
      ImageView lastUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateIcon == null) {
        break missingId;
      }

      id = R.id.lastUpdateName;
      TextView lastUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateName == null) {
        break missingId;
      }

      id = R.id.live;
      ConstraintLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.liveName;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.movies;
      ConstraintLayout movies = ViewBindings.findChildViewById(rootView, id);
      if (movies == null) {
        break missingId;
      }

      id = R.id.moviesIcon;
      ImageView moviesIcon = ViewBindings.findChildViewById(rootView, id);
      if (moviesIcon == null) {
        break missingId;
      }

      id = R.id.moviesName;
      TextView moviesName = ViewBindings.findChildViewById(rootView, id);
      if (moviesName == null) {
        break missingId;
      }

      id = R.id.reloadIcon;
      TextView reloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (reloadIcon == null) {
        break missingId;
      }

      id = R.id.retryIcon;
      ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.series;
      ConstraintLayout series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.seriesIcon;
      ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
        break missingId;
      }

      id = R.id.seriesName;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      id = R.id.settingsLabel;
      TextView settingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = R.id.subscriptionText;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.tvAmPm;
      TextView tvAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmPm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.upComingLabel;
      TextView upComingLabel = ViewBindings.findChildViewById(rootView, id);
      if (upComingLabel == null) {
        break missingId;
      }

      id = R.id.upComingLayout;
      LinearLayout upComingLayout = ViewBindings.findChildViewById(rootView, id);
      if (upComingLayout == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 39 children were found.
      id = R.id.upComingRv;
      RecyclerView upComingRv = ViewBindings.findChildViewById(rootView, id);
      if (upComingRv == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so the only remaining failure is the cast of rootView to
      // ConstraintLayout.
      return new ActivityChooseTvBinding((ConstraintLayout) rootView, clockBox, contentLayout,
          errorLayout, errorMessageText, expireDate, expireDateLayout, extraCategoryImage,
          extraCategoryLayout, extraCategoryName, homeContainer, homeLayout, icSettings,
          iconsLayout, imgSettingChoose, lastUpdate, lastUpdateIcon, lastUpdateName, live, liveIcon,
          liveName, loadingView, logo, movies, moviesIcon, moviesName, reloadIcon, retryIcon,
          series, seriesIcon, seriesName, settingsLabel, subscriptionText, tvAmPm, tvDate, tvDay,
          tvTime, upComingLabel, upComingLayout, upComingRv);
    }
    // Reached only by a break; getResourceName gives the full package:type/entry name of the
    // missing id and throws Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
