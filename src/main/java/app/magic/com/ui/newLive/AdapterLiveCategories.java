/*
 * Fills a RecyclerView of live categories, one row each, and reports clicks, TV focus, long
 * presses and drag reorders through ICategoriesCallback. The row layout depends on the device
 * type, where 0 means phone. On TV, focus handling recentres the list on the focused row and can
 * give focus back to a row when it is rebound. The adapter keeps the state shared across calls:
 * the categories list, the selected row painted yellow, the pending scrollToPosition used up on
 * bind, and row-height metrics learned while binding. onAttachedToRecyclerView must run before
 * setScrollToPosition, since it supplies the layout manager.
 */
package app.magic.com.ui.newLive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;
import app.magic.com.ui.LocalHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterLiveCategories extends RecyclerView.Adapter<AdapterLiveCategories.MoviesCategoriesViewHolder> {

    private Context mContext;
    private List<LiveCategoryModel> categories = new ArrayList<>();
    private int clickedPosition = -1;
    private ICategoriesCallback iCategoriesCallback;
    /**
     * Gates the focus restore in onBindViewHolder; while false, a pending scrollToPosition is left
     * unused rather than cleared.
     */
    private Boolean focus = true;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    // Track selection (current) and the previously selected position
    private int selectedPosition = -1;          // current selected category
    private int previousSelectedPosition = -1;  // previously selected category
    private String playingCategoryId = null;    // id of the category that is currently playing

    // Metrics for centering the focused item
    private int centerOffset = 0;
    /**
     * heightOfItem is the row height seen at the previous bind, and centerOffset is the offset
     * that puts such a row mid-list; both stay 0 until a bind runs with the layout manager set.
     */
    private int heightOfItem = 0;

    AdapterLiveCategories(Context context, ICategoriesCallback iCategoriesCallback) {
        this.mContext = context;
        this.iCategoriesCallback = iCategoriesCallback;
    }

    // Set the id of the playing category
    public void setPlayingCategoryId(String categoryId) {
        this.playingCategoryId = categoryId;
    }

    // Mark the selected position and remember the previously selected one
    public void setSelectedPosition(int pos) {
        // Example: with 2 selected, passing 5 sets previous to 2 and rebinds rows 2 and 5, moving
        // the yellow background; passing -1 rebinds only the old row.
        if (pos == selectedPosition) return;
        previousSelectedPosition = selectedPosition;
        selectedPosition = pos;
        // notify previous & current for yellow state
        if (previousSelectedPosition >= 0) notifyItemChanged(previousSelectedPosition);
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition);
    }

    public List<LiveCategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(List<LiveCategoryModel> categories) {
        // Stores the reference only; no notify call is made here.
        this.categories = categories;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
        // The cast throws ClassCastException for any manager that is not a LinearLayoutManager.
        this.layoutManager = (LinearLayoutManager) rv.getLayoutManager();
    }

    @NonNull
    @Override
    public MoviesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        switch (ZalApp.getDeviceType(mContext)) {
            case 0:
                return new MoviesCategoriesViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_live_categories_phone_horizontal, viewGroup, false));
            default:
                return new MoviesCategoriesViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_live_categories_tv_horizontal, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MoviesCategoriesViewHolder holder, int position) {
        // The name built next drops leading and trailing runs of separator, control and format
        // characters, then turns runs of two or more whitespace characters into one space: "
        // Sports   HD " becomes "Sports HD".
        LiveCategoryModel modelCategory = categories.get(position);

        // Decide name by type
        String categoryName = modelCategory.getCategoryName()
                .replaceAll("^[\\p{Z}\\p{C}]+|[\\p{Z}\\p{C}]+$", "")
                .replaceAll("\\s{2,}", " ");
        Log.e("onBindViewHolder", String.valueOf(modelCategory.getCategoryName()));
        // The cleaned name is shown only for grp_ ids and the default branch; ids -1, -2 and -3
        // show strings localized to the saved language.
        if (modelCategory.getCategoryId().startsWith("grp_")) {
            holder.tv_movie_category_name_item.setText(categoryName);
        } else {
            switch (modelCategory.getCategoryId()) {
                case "-1":
                    // Add group
                    holder.tv_movie_category_name_item.setText(
                            LocalHelper.getStringLocal(
                                    mContext,
                                    R.string.add_group,
                                    ZalApp.getPreferencesHelper().getLanguage()
                            )
                    );
                    break;

                case "-2":
                    // All
                    holder.tv_movie_category_name_item.setText(
                            LocalHelper.getStringLocal(
                                    mContext,
                                    R.string.all_channels,
                                    ZalApp.getPreferencesHelper().getLanguage()
                            )
                    );
                    break;

                case "-3":
                    // Search
                    holder.tv_movie_category_name_item.setText(
                            LocalHelper.getStringLocal(
                                    mContext,
                                    R.string.search,
                                    ZalApp.getPreferencesHelper().getLanguage()
                            )
                    );
                    break;

                default:
                    // Non-group categories
                    holder.tv_movie_category_name_item.setText(categoryName);
                    break;
            }
        }

        // Cleared on every bind so a recycled row drops any compound drawables and padding it had.
        holder.tv_movie_category_name_item.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tv_movie_category_name_item.setCompoundDrawablePadding(0);

        if (modelCategory.getChannelCount() > 0) {
            holder.tv_movie_category_count.setText(String.valueOf(modelCategory.getChannelCount()));
            holder.tv_movie_category_count.setVisibility(View.VISIBLE);
        }

        if (modelCategory.getChannelCount() == 0) holder.tv_movie_category_count.setVisibility(View.GONE);
        // Ids -1, -3 and grp_ hide the count whatever its value, so the text set above stays
        // invisible for them.
        if (modelCategory.getCategoryId().equals("-1")
                || modelCategory.getCategoryId().equals("-3")
                || modelCategory.getCategoryId().startsWith("grp_")) {
            holder.tv_movie_category_count.setVisibility(View.GONE);
        }

        holder.imgFav.setVisibility(
                (modelCategory.getCategoryId().equals("-1") || modelCategory.getCategoryId().startsWith("grp_"))
                        ? View.VISIBLE : View.GONE);

        boolean isPhone = ZalApp.getDeviceType(mContext) == 0;

        // ===== Initial (re)bind state =====
        if (position == selectedPosition) {
            // The background is reset on every bind, so a recycled holder loses the look of its
            // old position.
            holder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_live_yellow_bg));
        } else {
            holder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_normal));
        }

        holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        holder.tv_movie_category_count.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));

        if (!isPhone) {
            // TV only. The position is read when focus changes, as rows moved by onItemMove are
            // not rebound. Focus changes on the selected row are ignored so its yellow background
            // is not replaced.
            holder.layout.setOnFocusChangeListener((v, hasFocus) -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (selectedPosition == pos) return;
                // This scroll runs on focus loss as well as gain, before hasFocus is checked.
                if (layoutManager != null) {
                    // Center the focused item for TV
                    layoutManager.scrollToPositionWithOffset(pos, centerOffset);
                }
                if (hasFocus) {
                    holder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_focused));
                    iCategoriesCallback.CategoryFocused(pos);
                    // Remembered so that a later bind of this row, while focus is true, scrolls
                    // back to it and requests focus again.
                    scrollToPosition = pos;
                } else {
                    holder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_normal));
                }
            });
        } else {
            holder.layout.setOnFocusChangeListener(null);
        }

        // Restores focus once: scrollToPosition is set to -1 before the post, so later binds skip
        // this. The post defers the scroll and requestFocus until after this bind, and offset is
        // copied because centerOffset can change on later binds.
        if (focus && !isPhone && scrollToPosition == position) {
            final int offset = centerOffset;
            scrollToPosition = -1;
            holder.layout.post(() -> {
                layoutManager.scrollToPositionWithOffset(position, offset);
                holder.layout.requestFocus();
            });
        }

        // Order matters: centerOffset uses the height saved by the previous bind before
        // heightOfItem is updated. With a list 1000 high and rows 120 high, the first bind gives
        // 500 (heightOfItem still 0) and later ones give 500 - 60 = 440.
        if (layoutManager != null) {
            centerOffset = (layoutManager.getHeight() / 2) - (heightOfItem / 2);
            heightOfItem = holder.layout.getLayoutParams().height;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    // ===== ViewHolder =====
    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;

        @BindView(R.id.tv_movie_category_count)
        TextView tv_movie_category_count;

        @BindView(R.id.layout)
        LinearLayout layout;

        // Icons
        @BindView(R.id.categoryIcon)
        ImageView categoryIcon;

        @BindView(R.id.imgFav)
        ImageView imgFav;

        @BindView(R.id.imgPlaying)
        ImageView imgPlaying;

        MoviesCategoriesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout)
        void clicked() {
            // CategoryClicked receives the model, the adapter's own list and the index.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            clickedPosition = position;
            iCategoriesCallback.CategoryClicked(categories.get(position), categories, position);
        }

        // long press on a regular category (not the first two items, "-1" or groups)
        @OnLongClick(R.id.layout)
        void onCategoryLongClicked() {
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // A stale position or null callback drops the long press; the binding still reports it
            // as consumed.
            if (iCategoriesCallback == null) return;
            String id = categories.get(pos).getCategoryId();
            if (pos < 2 || id.equals("-1") || id.startsWith("grp_")) return;
            iCategoriesCallback.onCategoryLongClicked(categories.get(pos), pos);
        }

    }

    /**
     * layoutManager is used without a null check, so the adapter must already be attached. The
     * jump does not centre the row; if that row is then bound on TV with focus true, the bind
     * centres it and requests focus.
     */
    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
        this.clickedPosition=scrollToPosition;
        layoutManager.scrollToPosition(scrollToPosition);
    }

    /**
     * Starts at 0, so on TV with focus true the first bind of row 0 takes focus; -1 means nothing
     * is pending.
     */
    public int scrollToPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public interface ICategoriesCallback {
        void CategoryClicked(LiveCategoryModel movieCategoryModel, List<LiveCategoryModel> categories, int position);
        void CategoryFocused(int position);
        void onCategoryLongClicked(LiveCategoryModel categoryModel, int position);
        void onCategoriesReordered(List<LiveCategoryModel> newList);


    }

    public void onItemMove(int fromPosition, int toPosition) {
        // Positions at or past the list size are ignored. The swap and notifyItemMoved describe
        // the same change for adjacent positions: moving 3 to 4 swaps items 3 and 4 and shifts the
        // row one step.
        if (fromPosition >= categories.size() || toPosition >= categories.size()) return;

        Collections.swap(categories, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    // Called when drag ends

    public void onItemDropped() {
        if (iCategoriesCallback != null) {
            // A copy is passed, so later drags, which swap in place, do not change the list the
            // callback received.
            iCategoriesCallback.onCategoriesReordered(new ArrayList<>(categories));
        }
    }

}
