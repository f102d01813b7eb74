/*
 * Shows the series category list, keeping one selected row highlighted and handling focus, clicks,
 * long clicks and drag reordering. Binding collapses the search category (-3), names and gives
 * icons to the special categories (-1, -5, -6), and styles rows by selection and by whether their
 * position is below 4. When focus changes, the row is scrolled toward the list's middle using
 * centerOffset, which binding computes from the layout manager height and the last item height.
 * layoutManager is only set once the adapter is attached to a RecyclerView. Clicks, focus, long
 * clicks and drops reach ICategoriesCallback, and onItemMove reorders the shared list in place.
 */
package app.magic.com.ui.vod.series;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.seriesCategory.SeriesCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdapterSeriesCategories extends RecyclerView.Adapter<AdapterSeriesCategories.SeriesCategoriesViewHolder> {
    /**
     * Single background thread and a main-thread handler; release() stops the first and empties
     * the second.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<SeriesCategoriesModel> categories;
    private final ICategoriesCallback iCategoriesCallback;
    private final WeakReference<Context> contextRef;
    /**
     * Created from the constructor's context and reused for every row instead of inflating from
     * the parent each time.
     */
    private final LayoutInflater inflater;
    /**
     * Row at this position scrolls to the middle and requests focus when bound while focus is
     * enabled; the focus listener also records the last focused position here.
     */
    int scrollToPosition = 0;
    /**
     * -1 means no row is selected; the previous value is kept so its row can be redrawn without
     * the highlight.
     */
    private int selectedPosition = -1;
    private int previousSelectedPosition = -1;
    /**
     * When false, rows become unfocusable at bind time and no row requests focus.
     */
    private boolean focus = true;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Top offset passed to scrollToPositionWithOffset so the focused row sits near the middle; it
     * stays 0 until a bind runs with a layout manager.
     */
    private int centerOffset = 0;
    private int heightOfItem = 0;

    // дефиниция на callback интерфейса
    public interface ICategoriesCallback {
        void clicked(SeriesCategoriesModel seriesCategoriesModel, List<SeriesCategoriesModel> seriesCategoriesModels, int position);
        void onCategoryLongClicked(SeriesCategoriesModel category, int position);
        void CategoryFocused(int position);
        void onCategoriesReordered(List<SeriesCategoriesModel> reorderedCategories);
    }

    public AdapterSeriesCategories(Context context, List<SeriesCategoriesModel> categories, ICategoriesCallback iCategoriesCallback) {
        this.contextRef = new WeakReference<>(context);
        this.categories = categories;
        this.iCategoriesCallback = iCategoriesCallback;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only the old and new rows are rebound. Example: 2 to 5 notifies rows 2 and 5; 5 to -1
     * notifies only 5; the same value returns at once.
     */
    public void setSelectedPosition(int newPosition) {
        if (newPosition == selectedPosition) return;
        previousSelectedPosition = selectedPosition;
        selectedPosition = newPosition;

        // обновяваме само старата и новата позиция
        if (previousSelectedPosition >= 0) {
            notifyItemChanged(previousSelectedPosition);
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
    }

    // даваме достъп до текущия списък
    public List<SeriesCategoriesModel> getData() {
        // Returns the adapter's own list, so edits made through it change what the adapter shows.
        return categories;
    }

    @NonNull
    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = contextRef.get();
        if (context == null) {
            // With the weak context gone, the holder gets a bare view from the parent's context
            // instead of the row layout.
            return new SeriesCategoriesViewHolder(new View(parent.getContext()));
        }

        int deviceType = ZalApp.getDeviceType(context);
        int itemLayout = (deviceType != 0) ? R.layout.item_series_categories_tv : R.layout.item_series_categories_phone;

        // кеширан LayoutInflater
        View v = inflater.inflate(itemLayout, parent, false);
        return new SeriesCategoriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesCategoriesViewHolder holder, int position) {
        SeriesCategoriesModel category = categories.get(position);
        Context context = contextRef.get();
        if (context == null) return;

        // Hide the search category
        if (category.getCategoryId().equals("-3")) {
            holder.itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

            // 40dp в пиксели
            float density = context.getResources().getDisplayMetrics().density;
            // Every visible row is reset to 40dp because a recycled holder may still carry zero
            // height from a hidden search row. Example: density 2.0 gives 80.5, truncated to 80
            // px.
            layoutParams.height = (int) (40 * density + 0.5f);
            holder.itemView.setLayoutParams(layoutParams);
        }

        // Show the channel count if there is one
        if (category.getChannelCount() > 0) {
            holder.countTv.setText(String.valueOf(category.getChannelCount()));
            holder.countTv.setVisibility(View.VISIBLE);
        } else {
            holder.countTv.setVisibility(View.GONE);
        }

        // фон и цвят на текста според избраната позиция
        if (selectedPosition == position) {
            holder.linear_series_category_item.setBackground(
                ContextCompat.getDrawable(context, R.drawable.item_live_yellow_bg)
            );
            holder.tv_series_category_name_item.setTextColor(
                ContextCompat.getColor(context, R.color.colorWhite)
            );
            holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        } else {
            holder.linear_series_category_item.setBackgroundResource(
                position >= 4 ? R.drawable.item_category_normal_black_bg : R.drawable.item_channel_style_normal
            );
            holder.tv_series_category_name_item.setTextColor(
                ContextCompat.getColor(context, R.color.colorWhite)
            );
            holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        // Names of the special categories
        switch (category.getCategoryId()) {
            case "-1":
                holder.tv_series_category_name_item.setText(context.getString(R.string.favorites));
                break;
            case "-3":
                holder.tv_series_category_name_item.setText(context.getString(R.string.search));
                break;
            case "-5":
                holder.tv_series_category_name_item.setText(context.getString(R.string.continue_watching));
                break;
            case "-6":
                holder.tv_series_category_name_item.setText(context.getString(R.string.recently_added));
                break;
            default:
                holder.tv_series_category_name_item.setText(category.getCategoryName());
                break;
        }

        // reset за drawable-ите и паддинги
        holder.tv_series_category_name_item.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tv_series_category_name_item.setCompoundDrawablePadding(0);

        // иконки на специалните категории
        switch (category.getCategoryId()) {
            case "-1":
                holder.imgCategoryIcon.setImageResource(R.drawable.ic_cat_favorite);
                holder.imgCategoryIcon.setVisibility(View.VISIBLE);
                break;
            case "-5":
                holder.imgCategoryIcon.setImageResource(R.drawable.ic_cat_continue_watching);
                holder.imgCategoryIcon.setVisibility(View.VISIBLE);
                break;
            case "-6":
                holder.imgCategoryIcon.setImageResource(R.drawable.ic_cat_recently_added);
                holder.imgCategoryIcon.setVisibility(View.VISIBLE);
                break;
            default:
                holder.imgCategoryIcon.setVisibility(View.GONE);
                break;
        }

        holder.linear_series_category_item.setOnFocusChangeListener((v, hasFocus) -> {
            // The position is read at focus time, as a dragged row moves without being rebound.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // The selected row keeps its highlight: focus changes on it neither scroll the list
            // nor restyle the row.
            if (selectedPosition == pos) return;
            if (layoutManager != null) {
                // Scrolling runs on both gaining and losing focus, so the list recenters each time
                // focus moves.
                layoutManager.scrollToPositionWithOffset(pos, centerOffset);
            }
            if (hasFocus) {
                holder.linear_series_category_item.setBackgroundResource(
                    pos >= 4 ? R.drawable.item_category_focused_black_bg : R.drawable.item_channel_style_focused
                );
                holder.tv_series_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                iCategoriesCallback.CategoryFocused(pos);
                // Storing the focused position makes a later rebind of this row, for example after
                // notifyItemChanged, request focus again.
                scrollToPosition = pos;
            } else {
                holder.linear_series_category_item.setBackgroundResource(
                    pos >= 4 ? R.drawable.item_category_normal_black_bg : R.drawable.item_channel_style_normal
                );
                holder.tv_series_category_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            }
        });

        // No count for favorites and search
        if (category.getCategoryId().equals("-1") || category.getCategoryId().equals("-3")) {
            holder.countTv.setVisibility(View.GONE);
        }

        // Applied on every bind, so setFocus reaches a row only when that row is next rebound.
        holder.linear_series_category_item.setFocusable(this.focus);

        if (this.focus && scrollToPosition == position) {
            layoutManager.scrollToPositionWithOffset(position, centerOffset);
            holder.linear_series_category_item.requestFocus();
        }

        // отместване, което центрира фокусирания елемент
        if (layoutManager != null) {
            // centerOffset uses the item height from the previous bind before heightOfItem is
            // updated, so the first bind uses 0. Example: list height 600 and item height 80 give
            // 300 - 40 = 260.
            centerOffset = layoutManager.getHeight() / 2 - heightOfItem / 2;
            heightOfItem = holder.linear_series_category_item.getLayoutParams().height;
        }
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    // махаме focus listener-а на рециклираните изгледи
    @Override
    public void onViewRecycled(@NonNull SeriesCategoriesViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops a recycled holder's listener from scrolling, restyling or reporting focus for the
        // row it showed before.
        holder.linear_series_category_item.setOnFocusChangeListener(null);
    }

    // спираме executor-а и чакащите callbacks на главната нишка
    public void release() {
        // shutdownNow interrupts running work and drops queued tasks, and the executor cannot be
        // restarted; the handler call removes every pending post and message.
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    /**
     * No notify is sent here; visible rows keep their old focusability until they are rebound.
     */
    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean getFocus(){
        return this.focus;
    }

    // запазваме RecyclerView и layoutManager
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException, and no manager leaves this field null.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_series_category_name_item)
        TextView tv_series_category_name_item;
        @BindView(R.id.linear_series_category_item)
        ConstraintLayout linear_series_category_item;
        @BindView(R.id.countTv)
        TextView countTv;
        @BindView(R.id.imgCategoryIcon)
        ImageView imgCategoryIcon;
        SeriesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @OnClick(R.id.linear_series_category_item)
        void clicked() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The callback receives the adapter's own list along with the clicked item and its
                // current position.
                iCategoriesCallback.clicked(categories.get(position), categories, position);
            }
        }
        @OnLongClick(R.id.linear_series_category_item)
        void onCategoryLongClicked() {
            int position = getAdapterPosition();
            // Positions 0 to 3 ignore long clicks; NO_POSITION (-1) also falls in that range and
            // returns here.
            if (position < 4) return;
            // selectedPosition = -1 маха подчертаването
            setSelectedPosition(-1);
            if (position != RecyclerView.NO_POSITION && iCategoriesCallback != null) {
                iCategoriesCallback.onCategoryLongClicked(categories.get(position), position);
            }
        }
    }

    List<SeriesCategoriesModel> getCategories() {
        return categories;
    }

    // Публичен метод за достъп до currentSelectedPosition
    public int getSelectedPosition() {
        return selectedPosition;
    }

    // Задава selectedPosition без обновяване на елементите
    public void setSelectedPositionWithoutUpdate(int newPosition) {
        // No rows are notified, so the visible highlight stays where it was until the affected
        // rows are rebound.
        selectedPosition = newPosition;
    }
    
    // Методи за drag & drop reordering
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries rather than shifting the rows between them, which matches a
        // one-step move. Example: moving 3 to 4 in [A,B,C,D,E] gives [A,B,C,E,D]; positions at or
        // past the end are ignored.
        if (fromPosition < categories.size() && toPosition < categories.size()) {
            Collections.swap(categories, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }
    
    public void onItemDropped() {
        // Уведоми callback-а за самата реорганизация
        if (iCategoriesCallback != null) {
            // The callback receives a copy, so later swaps do not change the order it was given.
            iCategoriesCallback.onCategoriesReordered(new ArrayList<>(categories));
        }
    }
}
