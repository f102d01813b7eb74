/*
 * Gives typed access to the views of the content_series_info_phone layout, so callers need not
 * look each one up. A caller either calls one of the inflate overloads, both of which end in bind,
 * or hands an already inflated root straight to bind. bind looks up thirty views by id under that
 * root in a fixed order and stops at the first one that is missing, throwing an exception that
 * names its resource. Only when every view is found does it build the binding through the private
 * constructor, and the resulting object then holds final references to those views plus the root
 * returned by getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.magic.com.R;

/**
 * Instances come only from bind, so every field of an existing binding already points at a view
 * found in the layout; nothing here reassigns them afterwards.
 */
public final class ContentSeriesInfoPhoneBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
     * type matches the cast done in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionBand;

    @NonNull
    public final Guideline backdropSpacer;

    @NonNull
    public final LinearLayout buttonsRow;

    @NonNull
    public final LinearLayout castLayout;

    @NonNull
    public final RecyclerView castRv;

    @NonNull
    public final TextView dateAdded;

    @NonNull
    public final TextView episodesLabel;

    @NonNull
    public final ImageView favIcon;

    @NonNull
    public final TextView favLabel;

    @NonNull
    public final ConstraintLayout favouriteBtn;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final LinearLayout llStars;

    @NonNull
    public final LinearLayout metaRow;

    @NonNull
    public final TextView movieCast;

    @NonNull
    public final TextView movieDesc;

    @NonNull
    public final TextView movieGenre;

    @NonNull
    public final ImageView movieImage;

    @NonNull
    public final TextView movieName;

    @NonNull
    public final TextView movieTime;

    @NonNull
    public final TextView movieYear;

    @NonNull
    public final ConstraintLayout playNowBtn;

    @NonNull
    public final ImageView posterThumb;

    @NonNull
    public final ProgressBar progressInfo;

    @NonNull
    public final LinearLayout ratingRow;

    /**
     * Filled from the resource id rv_Episodes, with an underscore, so renaming this field alone
     * does not change which view is looked up.
     */
    @NonNull
    public final RecyclerView rvEpisodes;

    /**
     * Like rvEpisodes, bound from the underscored id rv_Seasons rather than an id spelled like the
     * field.
     */
    @NonNull
    public final RecyclerView rvSeasons;

    @NonNull
    public final LinearLayout seasonsEpisodesRow;

    @NonNull
    public final TextView seasonsLabel;

    @NonNull
    public final LinearLayout trailerBtn;

    @NonNull
    public final NestedScrollView vodInfoContainer;

    /**
     * Takes the root plus one argument per public field, in declaration order; bind passes its
     * locals in that same order, so adding a view means changing the parameter list, this body and
     * the call in bind together.
     */
    private ContentSeriesInfoPhoneBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBand,
            @NonNull Guideline backdropSpacer,
            @NonNull LinearLayout buttonsRow,
            @NonNull LinearLayout castLayout,
            @NonNull RecyclerView castRv,
            @NonNull TextView dateAdded,
            @NonNull TextView episodesLabel,
            @NonNull ImageView favIcon,
            @NonNull TextView favLabel,
            @NonNull ConstraintLayout favouriteBtn,
            @NonNull ConstraintLayout infoPanel,
            @NonNull LinearLayout llStars,
            @NonNull LinearLayout metaRow,
            @NonNull TextView movieCast,
            @NonNull TextView movieDesc,
            @NonNull TextView movieGenre,
            @NonNull ImageView movieImage,
            @NonNull TextView movieName,
            @NonNull TextView movieTime,
            @NonNull TextView movieYear,
            @NonNull ConstraintLayout playNowBtn,
            @NonNull ImageView posterThumb,
            @NonNull ProgressBar progressInfo,
            @NonNull LinearLayout ratingRow,
            @NonNull RecyclerView rvEpisodes,
            @NonNull RecyclerView rvSeasons,
            @NonNull LinearLayout seasonsEpisodesRow,
            @NonNull TextView seasonsLabel,
            @NonNull LinearLayout trailerBtn,
            @NonNull NestedScrollView vodInfoContainer) {
        this.rootView = rootView;
        this.actionBand = actionBand;
        this.backdropSpacer = backdropSpacer;
        this.buttonsRow = buttonsRow;
        this.castLayout = castLayout;
        this.castRv = castRv;
        this.dateAdded = dateAdded;
        this.episodesLabel = episodesLabel;
        this.favIcon = favIcon;
        this.favLabel = favLabel;
        this.favouriteBtn = favouriteBtn;
        this.infoPanel = infoPanel;
        this.llStars = llStars;
        this.metaRow = metaRow;
        this.movieCast = movieCast;
        this.movieDesc = movieDesc;
        this.movieGenre = movieGenre;
        this.movieImage = movieImage;
        this.movieName = movieName;
        this.movieTime = movieTime;
        this.movieYear = movieYear;
        this.playNowBtn = playNowBtn;
        this.posterThumb = posterThumb;
        this.progressInfo = progressInfo;
        this.ratingRow = ratingRow;
        this.rvEpisodes = rvEpisodes;
        this.rvSeasons = rvSeasons;
        this.seasonsEpisodesRow = seasonsEpisodesRow;
        this.seasonsLabel = seasonsLabel;
        this.trailerBtn = trailerBtn;
        this.vodInfoContainer = vodInfoContainer;
    }

    /**
     * Returns the same ConstraintLayout that bind received, so it is the outermost view of the
     * inflated layout, not the scroll container or info panel.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the inflater has no parent to build layout
     * params from; the caller must attach the returned root itself, for example via setContentView
     * or addView.
     */
    @NonNull
    public static ContentSeriesInfoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the body calls parent.addView
     * on it directly.
     */
    @NonNull
    public static ContentSeriesInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is wanted, so that the
        // returned View is the layout's own root and not the parent; passing parent still lets the
        // inflater create layout params suited to that parent.
        View root = inflater.inflate(R.layout.content_series_info_phone, parent, false);
        // Attaching is done by hand after inflation, which adds the root as the last child of
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call, so a layout missing any required id fails
        // here with the exception thrown there.
        return bind(root);
    }

    @NonNull
    public static ContentSeriesInfoPhoneBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up; because it is assigned before each
        // lookup, after a break it still names the view that was not found.
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it,
        // instead of repeating the throw thirty times.
        missingId: {
            id = R.id.actionBand;
            // findChildViewById searches the views under rootView and returns null when no view
            // there has this id, which is the case the check below handles.
            LinearLayout actionBand = ViewBindings.findChildViewById(rootView, id);
            // Checks run in declaration order, so only the first missing view is reported; if
            // actionBand were present but backdropSpacer absent, id would still hold
            // R.id.backdropSpacer when the block is left.
            if (actionBand == null) {
                break missingId;
            }

            id = R.id.backdropSpacer;
            Guideline backdropSpacer = ViewBindings.findChildViewById(rootView, id);
            if (backdropSpacer == null) {
                break missingId;
            }

            id = R.id.buttonsRow;
            LinearLayout buttonsRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonsRow == null) {
                break missingId;
            }

            id = R.id.castLayout;
            LinearLayout castLayout = ViewBindings.findChildViewById(rootView, id);
            if (castLayout == null) {
                break missingId;
            }

            id = R.id.castRv;
            RecyclerView castRv = ViewBindings.findChildViewById(rootView, id);
            if (castRv == null) {
                break missingId;
            }

            id = R.id.dateAdded;
            TextView dateAdded = ViewBindings.findChildViewById(rootView, id);
            if (dateAdded == null) {
                break missingId;
            }

            id = R.id.episodesLabel;
            TextView episodesLabel = ViewBindings.findChildViewById(rootView, id);
            if (episodesLabel == null) {
                break missingId;
            }

            id = R.id.favIcon;
            ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
            if (favIcon == null) {
                break missingId;
            }

            id = R.id.favLabel;
            TextView favLabel = ViewBindings.findChildViewById(rootView, id);
            if (favLabel == null) {
                break missingId;
            }

            id = R.id.favouriteBtn;
            ConstraintLayout favouriteBtn = ViewBindings.findChildViewById(rootView, id);
            if (favouriteBtn == null) {
                break missingId;
            }

            id = R.id.infoPanel;
            ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }

            id = R.id.llStars;
            LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
            if (llStars == null) {
                break missingId;
            }

            id = R.id.metaRow;
            LinearLayout metaRow = ViewBindings.findChildViewById(rootView, id);
            if (metaRow == null) {
                break missingId;
            }

            id = R.id.movieCast;
            TextView movieCast = ViewBindings.findChildViewById(rootView, id);
            if (movieCast == null) {
                break missingId;
            }

            id = R.id.movieDesc;
            TextView movieDesc = ViewBindings.findChildViewById(rootView, id);
            if (movieDesc == null) {
                break missingId;
            }

            id = R.id.movieGenre;
            TextView movieGenre = ViewBindings.findChildViewById(rootView, id);
            if (movieGenre == null) {
                break missingId;
            }

            id = R.id.movieImage;
            ImageView movieImage = ViewBindings.findChildViewById(rootView, id);
            if (movieImage == null) {
                break missingId;
            }

            id = R.id.movieName;
            TextView movieName = ViewBindings.findChildViewById(rootView, id);
            if (movieName == null) {
                break missingId;
            }

            id = R.id.movieTime;
            TextView movieTime = ViewBindings.findChildViewById(rootView, id);
            if (movieTime == null) {
                break missingId;
            }

            id = R.id.movieYear;
            TextView movieYear = ViewBindings.findChildViewById(rootView, id);
            if (movieYear == null) {
                break missingId;
            }

            id = R.id.playNowBtn;
            ConstraintLayout playNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (playNowBtn == null) {
                break missingId;
            }

            id = R.id.posterThumb;
            ImageView posterThumb = ViewBindings.findChildViewById(rootView, id);
            if (posterThumb == null) {
                break missingId;
            }

            id = R.id.progressInfo;
            ProgressBar progressInfo = ViewBindings.findChildViewById(rootView, id);
            if (progressInfo == null) {
                break missingId;
            }

            id = R.id.ratingRow;
            LinearLayout ratingRow = ViewBindings.findChildViewById(rootView, id);
            if (ratingRow == null) {
                break missingId;
            }

            // The lookup id carries an underscore while the local and field do not, so the layout
            // file must define rv_Episodes exactly as written.
            id = R.id.rv_Episodes;
            RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (rvEpisodes == null) {
                break missingId;
            }

            // Same pattern as rv_Episodes: the layout must define the id rv_Seasons for this
            // lookup to succeed.
            id = R.id.rv_Seasons;
            RecyclerView rvSeasons = ViewBindings.findChildViewById(rootView, id);
            if (rvSeasons == null) {
                break missingId;
            }

            id = R.id.seasonsEpisodesRow;
            LinearLayout seasonsEpisodesRow = ViewBindings.findChildViewById(rootView, id);
            if (seasonsEpisodesRow == null) {
                break missingId;
            }

            id = R.id.seasonsLabel;
            TextView seasonsLabel = ViewBindings.findChildViewById(rootView, id);
            if (seasonsLabel == null) {
                break missingId;
            }

            id = R.id.trailerBtn;
            LinearLayout trailerBtn = ViewBindings.findChildViewById(rootView, id);
            if (trailerBtn == null) {
                break missingId;
            }

            id = R.id.vodInfoContainer;
            NestedScrollView vodInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (vodInfoContainer == null) {
                break missingId;
            }

            // Reached only after all thirty lookups succeed; the cast on rootView throws
            // ClassCastException if the layout's root is some other view type, even when every
            // child was found.
            return new ContentSeriesInfoPhoneBinding((ConstraintLayout) rootView, actionBand,
                    backdropSpacer, buttonsRow, castLayout, castRv, dateAdded, episodesLabel,
                    favIcon, favLabel, favouriteBtn, infoPanel, llStars, metaRow, movieCast,
                    movieDesc, movieGenre, movieImage, movieName, movieTime, movieYear,
                    playNowBtn, posterThumb, progressInfo, ratingRow, rvEpisodes, rvSeasons,
                    seasonsEpisodesRow, seasonsLabel, trailerBtn, vodInfoContainer);
        }
        // Converts the failing numeric id into its full resource name, in the package:type/entry
        // form that Resources.getResourceName returns, so the message identifies the view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that does not match this binding by throwing NullPointerException
        // rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
