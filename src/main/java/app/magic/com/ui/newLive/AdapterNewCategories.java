/*
 * Shows live categories as focusable rows and reports clicks, focus, long presses and drag
 * reordering to an ICategoriesCallback. onAttachedToRecyclerView captures the LinearLayoutManager,
 * which onBindViewHolder and each row's focus listener use to scroll a row to centerOffset pixels
 * from the top; each bind recomputes that offset. selectedPosition gives one row a distinct
 * background and is redrawn through setSelectedPosition. Special IDs "-1", "-3", "-5" and "-6" get
 * localized names, and "-3" also gets a search icon. release empties the list and drops the
 * callback and context, after which getItemCount reports 0.
 */
package app.magic.com.ui.newLive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterNewCategories extends RecyclerView.Adapter<AdapterNewCategories.MoviesCategoriesViewHolder> {
    /**
     * Holds the application context rather than the one passed in, so the adapter does not keep an
     * Activity alive; onCreateViewHolder throws and onBindViewHolder skips the row if the
     * reference is gone.
     */
    private WeakReference<Context> contextRef;
    private List<LiveCategoryModel> categories;
    private ICategoriesCallback iCategoriesCallback;
    /**
     * When false, bound rows are made unfocusable and binding never requests focus.
     */
    private boolean focus = true;

    private int selectedPosition = -1; // Track selected position
    private int previousSelectedPosition = -1;
    /**
     * Row that takes focus when it is bound while focus is true; the focus listener also sets it
     * to the row that last gained focus.
     */
    public int scrollToPosition;
    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    /**
     * Pixel offset from the top passed to scrollToPositionWithOffset; it stays 0 until a bind runs
     * with a layout manager.
     */
    private int centerOffset = 0;
    /**
     * Layout-param height of the last bound row, read by the next bind when it computes
     * centerOffset.
     */
    private int heightOfItem = 0;

    public AdapterNewCategories(Context context, List<LiveCategoryModel> categories, ICategoriesCallback iCategoriesCallback) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.categories = categories;
        this.iCategoriesCallback = iCategoriesCallback;
    }

    /**
     * Redraws both the old and the new row, so only one row shows the selected background; -1
     * clears the selection. Example: moving from 2 to 5 notifies rows 2 and 5, and moving from -1
     * to 5 notifies only row 5.
     */
    public void setSelectedPosition(int position) {
        if (position == selectedPosition) return; // Nothing to do
        int oldPosition = selectedPosition;
        previousSelectedPosition = oldPosition;
        selectedPosition = position;
        if (oldPosition >= 0) notifyItemChanged(oldPosition);
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition);
    }

    /**
     * Rows already on screen keep their old style until they are bound again.
     */
    public void setSelectedPositionWithoutUpdate(int position) {
        this.selectedPosition = position; // Set selected position without notifying
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public AdapterNewCategories.MoviesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = contextRef.get();
        if (context == null) throw new IllegalStateException("Context reference lost");
        
        // Device type 0 gets the phone layout; every other value gets the TV layout.
        int layoutRes = (ZalApp.getDeviceType(context) == 0) ? 
            R.layout.item_movies_categories_phone : R.layout.item_movies_categories_tv;
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new MoviesCategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterNewCategories.MoviesCategoriesViewHolder holder, int position) {
        // Reads the row's model by its bound position; a row moved by onItemMove keeps the model
        // it had when bound.
        LiveCategoryModel model = categories.get(position);

        Context context = contextRef.get();
        if (context == null) return;

        // Show count if > 0
        if (model.getChannelCount() > 0) {
            holder.countTv.setText(String.valueOf(model.getChannelCount()));
            holder.countTv.setVisibility(View.VISIBLE);
        } else {
            holder.countTv.setVisibility(View.GONE);
        }

        // Hide count for -1 (Favorites) and -3 (Search)
        if (model.getCategoryId().equals("-1") || model.getCategoryId().equals("-3")) {
            holder.countTv.setVisibility(View.GONE);
        }

        // Set up the selected-category (category tab that is selected but maybe also have focus)
        if (selectedPosition == position) {
            holder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_radio_style_normal));
            holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

            // Set the count text color to white when the category is selected
            holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        } else {
            holder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

            // Set the count text color to white when not selected
            holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        // Set the category name based on special category ID
        switch (model.getCategoryId()) {
            case "-1":  // Favorites
                String favoritesString = LocalHelper.getStringLocal(context, R.string.favorites, ZalApp.getPreferencesHelper().getLanguage());
                holder.tv_movie_category_name_item.setText(favoritesString);
                break;

            case "-3":  // Search
                String searchString = LocalHelper.getStringLocal(context, R.string.search, ZalApp.getPreferencesHelper().getLanguage());
                holder.tv_movie_category_name_item.setText(searchString);
                break;
            // "-5" and "-6" are named from string resources in the language stored in preferences,
            // like "-1" and "-3".
            case "-5":
                String resumeString = LocalHelper.getStringLocal(context, R.string.continue_watching, ZalApp.getPreferencesHelper().getLanguage());
                holder.tv_movie_category_name_item.setText(resumeString);
                break;
            case "-6":
                String recentString = LocalHelper.getStringLocal(context, R.string.recently_added, ZalApp.getPreferencesHelper().getLanguage());
                holder.tv_movie_category_name_item.setText(recentString);
                break;
            default:
                // For other categories, use the category name from the model
                holder.tv_movie_category_name_item.setText(model.getCategoryName());
                break;
        }

        // The listener keeps the context from this bind and reads the position when focus
        // changes, as rows moved by onItemMove are not rebound. Each bind replaces it, and
        // onViewRecycled removes it.
        holder.linear_movie_category_item.setOnFocusChangeListener((v, hasFocus) -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the row has been removed or is not laid out, so there is no index
            // to report.
            if (pos == RecyclerView.NO_POSITION) return;
            // The selected row keeps its selected style, so focus changes on it neither scroll it
            // nor restyle it.
            if (selectedPosition == pos) return;
            // Both gaining and losing focus scroll this row to centerOffset pixels from the top.
            if (layoutManager != null)
                layoutManager.scrollToPositionWithOffset(pos, centerOffset);
            if (hasFocus) {
                holder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

                // Set the count text color to white when focused
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

                // Reports the current position, which can differ from the bound position after
                // onItemMove.
                iCategoriesCallback.CategoryFocused(pos);

                if ((model.getCategoryId().equals("-3"))) {
                    Drawable icon = AppCompatResources.getDrawable(context, R.drawable.ri_search_line);
                    if (icon != null) {
                        icon.setTint(ContextCompat.getColor(context, R.color.colorWhite));
                        holder.tv_movie_category_name_item.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        holder.tv_movie_category_name_item.setCompoundDrawablePadding(8);
                    }
                }
                // Remembering this row lets a later bind with focus enabled give focus back to it.
                scrollToPosition = pos;
            } else {
                holder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
                holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

                // Set the count text color to white when not focused
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

                // Search icon
                if ((model.getCategoryId().equals("-3"))) {
                    Drawable icon = AppCompatResources.getDrawable(context, R.drawable.ri_search_line);
                    if (icon != null) {
                        icon.setTint(ContextCompat.getColor(context, R.color.colorWhite));
                        holder.tv_movie_category_name_item.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        holder.tv_movie_category_name_item.setCompoundDrawablePadding(8);
                    }
                }
            }
        });

        // Set the drawable start for the category with ID "-3"
        if ((model.getCategoryId().equals("-3"))) {
            holder.tv_movie_category_name_item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ri_search_line, 0, 0, 0);
            holder.tv_movie_category_name_item.setCompoundDrawablePadding(8);
        } else {
            // A recycled holder that last showed the search row must lose its icon before it shows
            // another category.
            holder.tv_movie_category_name_item.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.tv_movie_category_name_item.setCompoundDrawablePadding(0);
        }

        holder.linear_movie_category_item.setFocusable(focus);
        // Binding the remembered row scrolls it to centerOffset and pulls focus to it. That can
        // fire the focus listener set above, which then reports CategoryFocused.
        if (focus && scrollToPosition == position) {
            layoutManager.scrollToPositionWithOffset(position, centerOffset);
            holder.linear_movie_category_item.requestFocus();
        }

        // heightOfItem is updated after centerOffset, so the offset uses the previous bound row's
        // height. Example: list 1000, item 80 gives 1000/2 - 80/2 = 460; on the first bind the
        // height is still 0, giving 500.
        if (layoutManager != null) {
            centerOffset = layoutManager.getHeight() / 2 - heightOfItem / 2;
            heightOfItem = holder.linear_movie_category_item.getLayoutParams().height;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as after release, counts as empty.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onViewRecycled(@NonNull MoviesCategoriesViewHolder holder) {
        super.onViewRecycled(holder);
        // Clear the focus listener of the recycled view
        holder.linear_movie_category_item.setOnFocusChangeListener(null);
    }

    public void setScrollToPosition(int value) {
        scrollToPosition = value;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up in the
     * adapter.
     */
    List<LiveCategoryModel> getCategories() {
        return categories;
    }

    public boolean getFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
    
    /**
     * Clears the categories and drops the callback and context reference.
     */
    public void release() {
        if (categories != null) {
            // Clears the list object itself; the constructor stored the caller's list without
            // copying, so a caller holding that list sees it emptied.
            categories.clear();
            categories = null;
        }
        iCategoriesCallback = null;
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }
    
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Throws ClassCastException if the RecyclerView uses a layout manager that is not a
        // LinearLayoutManager.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /**
     * Swaps two items when both positions are within the list.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < categories.size() && toPosition < categories.size()) {
            Collections.swap(categories, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Notifies the callback with the new order of categories.
     */
    public void onItemDropped() {
        if (iCategoriesCallback != null) {
            // Pass a copy of the current categories list
            List<LiveCategoryModel> reorderedCategories = new ArrayList<>(categories);
            iCategoriesCallback.onCategoriesReordered(reorderedCategories);
        }
    }

    /**
     * Non-static, so the click handlers read the adapter's callback and list directly.
     */
    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;
        @BindView(R.id.linear_movie_category_item)
        ConstraintLayout linear_movie_category_item;
        @BindView(R.id.countTv)
        TextView countTv;

        MoviesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_movie_category_item)
        void clicked() {
            int pos = getAdapterPosition();
            // Passes the adapter's live list together with the model and its current position.
            if (pos != RecyclerView.NO_POSITION && iCategoriesCallback != null) {
                iCategoriesCallback.clicked(categories.get(pos), categories, pos);
            }
        }

        @OnLongClick(R.id.linear_movie_category_item)
        void onCategoryLongClicked() {
            // A long press clears the selected-row highlight before any check, even when it
            // returns early below.
            setSelectedPosition(-1);
            int pos = getAdapterPosition();
            // Rows 0 to 3 do not report long presses; NO_POSITION is -1, so it also stops here.
            if (pos < 4) return;
            Log.d("AdapterNewCategories", String.valueOf(pos));
            Log.d("AdapterNewCategories", categories.get(pos).getCategoryName());
            if (pos != RecyclerView.NO_POSITION && iCategoriesCallback != null) {
                iCategoriesCallback.onCategoryLongClicked(categories.get(pos), pos);
            }
        }
    }

    /**
     * clicked receives the adapter's live list, while onCategoriesReordered receives a copy.
     */
    public interface ICategoriesCallback {
        void clicked(LiveCategoryModel liveCategoryModel, List<LiveCategoryModel> categories, int position);

        void CategoryFocused(int position);

        void onCategoryLongClicked(LiveCategoryModel liveCategoryModel, int position);

        void onCategoriesReordered(List<LiveCategoryModel> newOrder);
    }
}
