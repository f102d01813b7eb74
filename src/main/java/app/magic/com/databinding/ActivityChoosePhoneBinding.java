/*
 * Wraps the views of the activity_choose_phone layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Callers start at one of the two inflate
 * methods, which turn the layout resource into a view tree and hand its root to bind. bind can
 * also be called directly on a tree that is already inflated. bind looks up all 39 child ids in a
 * fixed order and stops at the first one not found, throwing with that id's resource name. Only
 * when every lookup succeeds does it call the private constructor, which just stores the views;
 * nothing here changes them afterward.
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
 * Holds the root ConstraintLayout and 39 child views. The constructor is private and only bind
 * calls it, so an instance exists only after every required view has been found under one root; no
 * field is ever null.
 */
public final class ActivityChoosePhoneBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type before
   * construction; getRoot is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessageText;

  /**
   * Bound from the resource id expire_date, not expireDate, so searching the layout for the field
   * name finds nothing; the same holds for extraCategoryLayout, imgSettingChoose and lastUpdate.
   */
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

  /**
   * Typed as TextView, while the other fields named with Icon are ImageView; bind looks it up with
   * this type, so changing its view class in the layout means changing it here, in the constructor
   * and in bind.
   */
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
   * Only the list view itself is held here; nothing in this class sets its adapter or layout
   * manager, so the caller must do both before items appear.
   */
  @NonNull
  public final RecyclerView upComingRv;

  /**
   * Parameters follow the same order bind passes its locals in. Many share a type, such as
   * TextView or ConstraintLayout, so swapping two of them would still compile and leave a field
   * pointing at the wrong view.
   */
  private ActivityChoosePhoneBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ConstraintLayout movies, @NonNull ImageView moviesIcon, @NonNull TextView moviesName,
      @NonNull TextView reloadIcon, @NonNull ImageView retryIcon, @NonNull ConstraintLayout series,
      @NonNull ImageView seriesIcon, @NonNull TextView seriesName, @NonNull TextView settingsLabel,
      @NonNull TextView subscriptionText, @NonNull TextView tvAmPm, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvTime, @NonNull TextView upComingLabel,
      @NonNull LinearLayout upComingLayout, @NonNull RecyclerView upComingRv) {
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

  /**
   * Returns the view stored at construction; after inflate this is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from the XML are not resolved against any
   * container, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityChoosePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted, so the result is the
    // layout's own root and not parent. parent is still passed so the root's layout parameters are
    // built for that container.
    View root = inflater.inflate(R.layout.activity_choose_phone, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is checked at once, so a layout lacking any required id fails here, before the
    // binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold all 39 ids. The root itself needs no id but must be a
   * ConstraintLayout: it is cast only after all lookups succeed, and a different class raises
   * ClassCastException there, not the missing-view exception.
   */
  @NonNull
  public static ActivityChoosePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return at the end of this labeled block and falls through to the throw
    // below, with id still set to the lookup that failed. For example, if clockBox and
    // contentLayout are found but errorLayout is not, id equals R.id.errorLayout when the throw
    // runs.
    missingId: {
      id = R.id.clockBox;
      // The result's type comes from the variable it is assigned to. A view that exists under this
      // id but has another class therefore throws ClassCastException at this assignment, not the
      // missing-view exception.
      ConstraintLayout clockBox = ViewBindings.findChildViewById(rootView, id);
      if (clockBox == null) {
        break missingId;
      }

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

      // Looked up as a TextView to match its field; see the field's note before changing the view
      // class in the layout.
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

      // This is the last of the 39 lookups in a fixed order, so when several views are missing,
      // the exception names only the first one in this sequence.
      id = R.id.upComingRv;
      RecyclerView upComingRv = ViewBindings.findChildViewById(rootView, id);
      if (upComingRv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments must stay in the
      // constructor's parameter order, because a swap between two views of the same type would
      // compile.
      return new ActivityChoosePhoneBinding((ConstraintLayout) rootView, clockBox, contentLayout,
          errorLayout, errorMessageText, expireDate, expireDateLayout, extraCategoryImage,
          extraCategoryLayout, extraCategoryName, homeContainer, homeLayout, icSettings, iconsLayout,
          imgSettingChoose, lastUpdate, lastUpdateIcon, lastUpdateName, live, liveIcon, liveName,
          loadingView, logo, movies, moviesIcon, moviesName, reloadIcon, retryIcon, series,
          seriesIcon, seriesName, settingsLabel, subscriptionText, tvAmPm, tvDate, tvDay, tvTime,
          upComingLabel, upComingLayout, upComingRv);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the form
    // package:id/entry, so the message names the missing view. If the id is not known to these
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails when binding starts, naming the absent view, rather than leaving a null field to fail
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
