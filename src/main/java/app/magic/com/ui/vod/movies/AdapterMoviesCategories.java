/*
 * Shows the movie category list. It draws the selected row in yellow, scrolls a focused row
 * towards the middle of the list, and passes clicks, focus changes, long clicks and drag reorders
 * to an ICategoriesCallback. The category list is kept by reference, not copied. onItemMove swaps
 * entries in place, and onItemDropped sends the callback a copy of the new order.
 * onAttachedToRecyclerView must run before binding, because binding scrolls with the layout
 * manager it captures. release empties and drops the list, the callback and the context.
 */
package app.magic.com.ui.vod.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.moviesCategories.MoviesCategoriesModel;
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

public class AdapterMoviesCategories extends RecyclerView.Adapter<AdapterMoviesCategories.MoviesCategoriesViewHolder> {
    /**
     * The position that gets focus when it is bound while focus is enabled; each row that gains
     * focus records its position here.
     */
    public int scrollToPosition;
    private List<MoviesCategoriesModel> categories;
    private ICategoriesCallback iCategoriesCallback;
    private WeakReference<Context> contextRef;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Decides whether rows can take focus at all, and gates the focus request made during binding.
     */
    private boolean focus = true;
    /**
     * -1 means no selected row; previousSelectedPosition follows the same rule.
     */
    private int selectedPosition = -1;
    private int previousSelectedPosition = -1;
    /**
     * The pixel offset from the top of the list used to roughly centre a row; it is worked out
     * during binding from heightOfItem.
     */
    private int centerOffset = 0;
    private int heightOfItem = 0;
    public AdapterMoviesCategories(Context context, List<MoviesCategoriesModel> categories, ICategoriesCallback iCategoriesCallback) {
        // Only the application context is held, and only weakly, so the adapter does not keep an
        // activity alive.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.categories = categories;
        this.iCategoriesCallback = iCategoriesCallback;
    }

    /**
     * Redraws just the old and new rows and skips negative positions. For example, moving from 2
     * to 5 refreshes rows 2 and 5, and moving from 3 to -1 refreshes only row 3.
     */
    public void setSelectedPosition(int position) {
        if (position == selectedPosition) return;
        previousSelectedPosition = selectedPosition;
        selectedPosition = position;
        if (previousSelectedPosition >= 0) {
            notifyItemChanged(previousSelectedPosition);
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Changes the selection without notifying; the caller must refresh the rows it needs.
     */
    public void setSelectedPositionWithoutUpdate(int position) {
        this.selectedPosition = position;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public MoviesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = contextRef.get();
        if (context == null) throw new IllegalStateException("Context reference lost");
        // Device type 0 uses the phone row layout, and any other value uses the TV layout.
        int layoutRes = ZalApp.getDeviceType(context) == 0 ?
                R.layout.item_movies_categories_phone : R.layout.item_movies_categories_tv;
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new MoviesCategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoviesCategoriesViewHolder holder, int position) {
        MoviesCategoriesModel category = categories.get(position);
        Context context = contextRef.get();
        // If the context has been collected, the holder keeps whatever it showed before.
        if (context == null) return;

        // Holders are reused, so the hidden "-3" row must be collapsed here, and every other row
        // must have its visibility and height restored in the else branch.
        if (category.getCategoryId().equals("-3")) {
            // Hide the view and collapse its height
            holder.itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = 0;
            holder.itemView.setLayoutParams(params);
            return; // Skip the rest of binding
        } else {
            // Show the view again
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            float density = contextRef.get().getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.0 gives 80.5,
            // which becomes 80, and density 1.5 gives 60.5, which becomes 60.
            params.height = (int) ((40 * density) + 0.5f); // 40dp in pixels
            holder.itemView.setLayoutParams(params);
        }

        // Set count
        if (category.getChannelCount() > 0) {
            holder.countTv.setText(String.valueOf(category.getChannelCount()));
            holder.countTv.setVisibility(View.VISIBLE);
        } else {
            holder.countTv.setVisibility(View.GONE);
        }

        // Special cases
        if (category.getCategoryId().equals("-1") || category.getCategoryId().equals("-3")) {
            holder.countTv.setVisibility(View.GONE);
        }

        // The selected row gets the yellow background. Other rows use the channel style in the
        // first four positions and the black style from position 4 onwards.
        if (selectedPosition == position) {
            holder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_live_yellow_bg));
            holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        } else {
            if (position >= 4) {
                holder.linear_movie_category_item.setBackgroundResource(R.drawable.item_category_normal_black_bg);
            } else {
                holder.linear_movie_category_item.setBackgroundResource(R.drawable.item_channel_style_normal);
            }
            holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        // Set category name
        switch (category.getCategoryId()) {
            case "-1":
                holder.tv_movie_category_name_item.setText(LocalHelper.getStringLocal(context, R.string.favorites, ZalApp.getPreferencesHelper().getLanguage()));
                break;
            case "-5":
                holder.tv_movie_category_name_item.setText(LocalHelper.getStringLocal(context, R.string.continue_watching, ZalApp.getPreferencesHelper().getLanguage()));
                break;
            case "-6":
                holder.tv_movie_category_name_item.setText(LocalHelper.getStringLocal(context, R.string.recently_added, ZalApp.getPreferencesHelper().getLanguage()));
                break;
            case "-3":
                holder.tv_movie_category_name_item.setText(LocalHelper.getStringLocal(context, R.string.search, ZalApp.getPreferencesHelper().getLanguage()));
                break;
            default:
                holder.tv_movie_category_name_item.setText(category.getCategoryName());
                break;
        }

        // Focus & Background handling
        holder.linear_movie_category_item.setOnFocusChangeListener((view, hasFocus) -> {
            // The position is read at focus time, as a dragged row moves without being rebound.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (selectedPosition == pos) return;
            if (layoutManager != null) {
                // Puts the row centerOffset pixels from the top of the list, which roughly centres
                // it.
                layoutManager.scrollToPositionWithOffset(pos, centerOffset);
            }
            if (hasFocus) {
                if (pos >= 4) {
                    holder.linear_movie_category_item.setBackgroundResource(R.drawable.item_category_focused_black_bg);
                } else {
                    holder.linear_movie_category_item.setBackgroundResource(R.drawable.item_channel_style_focused);
                }
                holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

                iCategoriesCallback.CategoryFocused(pos);
                // Recording the position lets a later rebind of this row ask for focus again.
                scrollToPosition = pos;
            } else {
                if (pos >= 4) {
                    holder.linear_movie_category_item.setBackgroundResource(R.drawable.item_category_normal_black_bg);
                } else {
                    holder.linear_movie_category_item.setBackgroundResource(R.drawable.item_channel_style_normal);
                }
                holder.tv_movie_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            }
        });

        // Icon for special categories
        holder.tv_movie_category_name_item.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tv_movie_category_name_item.setCompoundDrawablePadding(0);
        int icon = 0;
        // Only "-1", "-5" and "-6" get an icon, and 0 means the icon view is hidden.
        switch (category.getCategoryId()) {
            case "-1":
                icon = R.drawable.ic_cat_favorite;
                break;
            case "-5":
                icon = R.drawable.ic_cat_continue_watching;
                break;
            case "-6":
                icon = R.drawable.ic_cat_recently_added;
                break;
            default:
                icon = 0;
                break;
        }
        if (icon != 0) {
            holder.imgCategoryIcon.setImageResource(icon);
            holder.imgCategoryIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imgCategoryIcon.setVisibility(View.GONE);
        }

        holder.linear_movie_category_item.setFocusable(focus);

        // When the row being bound is the remembered position, it is scrolled towards the centre
        // and takes focus. This depends on onAttachedToRecyclerView having set layoutManager.
        if (focus && scrollToPosition == position) {
            layoutManager.scrollToPositionWithOffset(position, centerOffset);
            holder.linear_movie_category_item.requestFocus();
        }
        if (layoutManager != null) {
            // The offset uses heightOfItem before this row updates it, so it reflects the
            // previously bound row, and 0 on the first bind. With a list height of 600 and a row
            // height of 80, it is 300 - 40 = 260.
            centerOffset = layoutManager.getHeight() / 2 -  heightOfItem / 2;
            heightOfItem = holder.linear_movie_category_item.getLayoutParams().height;

        }
    }

    @Override
    public int getItemCount() {
        // After release the list is null, so the adapter reports no items.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onViewRecycled(MoviesCategoriesViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops a recycled holder from reacting to focus until it is bound again.
        holder.linear_movie_category_item.setOnFocusChangeListener(null);
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    /**
     * Returns the live list, so changes made by the caller also change what the adapter shows.
     */
    List<MoviesCategoriesModel> getCategories() {
        return categories;
    }

    public boolean getFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    /**
     * Because the list was stored rather than copied, clearing it here also empties the caller's
     * list.
     */
    public void release() {
        if (categories != null) {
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /**
     * Each drag step swaps two entries: dragging from 5 to 6 exchanges those two rows. Either
     * index at or past the end makes the call do nothing.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < categories.size() && toPosition < categories.size()) {
            Collections.swap(categories, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public void onItemDropped() {
        if (iCategoriesCallback != null) {
            // A copy is sent so that later moves do not change the list the callback received.
            iCategoriesCallback.onCategoriesReordered(new ArrayList<>(categories));
        }
    }

    public interface ICategoriesCallback {
        void clicked(MoviesCategoriesModel category, List<MoviesCategoriesModel> categories, int position);
        void CategoryFocused(int position);

        void onCategoryLongClicked(MoviesCategoriesModel category, int position);

        void onCategoriesReordered(List<MoviesCategoriesModel> reorderedList);
    }

    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;
        @BindView(R.id.linear_movie_category_item)
        ConstraintLayout linear_movie_category_item;
        @BindView(R.id.countTv)
        TextView countTv;
        @BindView(R.id.imgCategoryIcon)
        ImageView imgCategoryIcon;

        MoviesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is read at click time, and the callback also gets the live list.
         */
        @OnClick(R.id.linear_movie_category_item)
        void clicked() {
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && iCategoriesCallback != null) {
                iCategoriesCallback.clicked(categories.get(pos), categories, pos);
            }
        }

        @OnLongClick(R.id.linear_movie_category_item)
        void onCategoryLongClicked() {
            // The selection is cleared before the position check, so even ignored rows drop the
            // highlight.
            setSelectedPosition(-1);
            int pos = getAdapterPosition();
            // The first four rows are excluded from long-click actions; NO_POSITION (-1) also
            // returns here.
            if (pos < 4) return;
            Log.d("AdapterMoviesCategories",String.valueOf(pos));
            Log.d("AdapterMoviesCategories",categories.get(pos).getCategoryName());
            if (pos != RecyclerView.NO_POSITION && iCategoriesCallback != null) {
                iCategoriesCallback.onCategoryLongClicked(categories.get(pos), pos);
            }
        }
    }
}
