/*
 * Shows favorite categories as name rows and reports clicks, long clicks and, on non-phone
 * devices, focus changes to callbacks given to the constructors. setCategories swaps in the list.
 * setSelectedItem scrolls to a category and records its position, so the next bind on a non-phone
 * device requests focus on that row. Every listener reads the row's current adapter position and
 * looks the category up in the list held at that moment, so a callback receives the same index it
 * would find in categories.
 */
package app.magic.com.ui.favorite.favofiteDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.favorite.FavoriteCategory;

import java.util.ArrayList;
import java.util.Objects;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.CategoryViewHolder> {
    private ArrayList<FavoriteCategory> categories = new ArrayList<>();
    private Context mContext;
    private ICategoriesCallback categoriesClickCallback;
    /**
     * Set in onAttachedToRecyclerView and read by setSelectedItem for its layout manager, so
     * setSelectedItem needs the adapter to be attached first.
     */
    RecyclerView recyclerView;
    private ICategoriesFocusCallback categoriesFocusCallback;
    private ICategoriesLongClickCallback categoriesLongClickCallback;
    /**
     * Position whose row asks for focus when bound on non-phone devices; it starts at 0, so the
     * first row takes focus after the first bind.
     */
    int selectedItem = 0;

    public interface ICategoriesLongClickCallback {
        void categoryLongClicked(FavoriteCategory favoriteCategory, int position);
    }
    public AdapterCategories(Context mContext, ICategoriesCallback iCategoriesCallback) {
        this.mContext = mContext;
        this.categoriesClickCallback = iCategoriesCallback;
    }
    /**
     * Callbacks left out by the shorter constructors stay null, and their focus or long-click
     * events are then skipped.
     */
    public AdapterCategories(Context mContext, ICategoriesCallback iCategoriesCallback,ICategoriesFocusCallback iCategoriesFocusCallback) {
        this.mContext = mContext;
        this.categoriesClickCallback = iCategoriesCallback;
        this.categoriesFocusCallback = iCategoriesFocusCallback;
    }
    public AdapterCategories(Context mContext, ICategoriesCallback iCategoriesCallback,ICategoriesFocusCallback iCategoriesFocusCallback,ICategoriesLongClickCallback iCategoriesLongClickCallback) {
        this.mContext = mContext;
        this.categoriesClickCallback = iCategoriesCallback;
        this.categoriesFocusCallback = iCategoriesFocusCallback;
        this.categoriesLongClickCallback = iCategoriesLongClickCallback;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }
    /**
     * Finds the category with indexOf, so the match follows FavoriteCategory's equals.
     */
    public void setSelectedItem(FavoriteCategory item){
        int index = categories.indexOf(item);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Objects.requireNonNull(layoutManager).scrollToPosition(index);
         selectedItem = index;
        // For example, a category that is not in the list gives index -1, and the focus target
        // falls back to row 0.
        if(index < 0){
            selectedItem = 0;
        }
        // A full rebind lets onBindViewHolder request focus on the newly selected row.
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show after the next
     * notify.
     */
    public void setCategories(ArrayList<FavoriteCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.favorite_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        FavoriteCategory category = categories.get(position);
        holder.category_name.setText(category.getCategoryName());
        // device type 0 is a phone
        boolean isPhone = ZalApp.getDeviceType(mContext) == 0;
        // Phones get non-focusable rows; on other devices rows take focus for key navigation.
        holder.itemView.setFocusable(!isPhone);
        if(!isPhone){
            if(position == selectedItem){
                holder.itemView.requestFocus();
            }
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface ICategoriesCallback {
        void categoryClicked(FavoriteCategory favoriteCategory, int position);
    }
    public interface ICategoriesFocusCallback {
        void categoryFocused(FavoriteCategory favoriteCategory, int position);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView category_name;
        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.category_name);
            // The focus listener is added only on non-phone devices, matching the focusable rows
            // set in onBindViewHolder.
            if (ZalApp.getDeviceType(mContext) != 0) {
                itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        if (categoriesFocusCallback != null) {
                            int position = getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION)
                                categoriesFocusCallback.categoryFocused(categories.get(position), position);
                        }
                    }
                });
            }
            // The click callback is called without a null check, so every constructor expects one.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    categoriesClickCallback.categoryClicked(categories.get(position), position);
            });
            itemView.setOnLongClickListener(v->{
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION){
                    if(categoriesLongClickCallback != null){
                        categoriesLongClickCallback.categoryLongClicked(categories.get(position), position);
                        // Returning true consumes the long press; with no long-click callback,
                        // false leaves it unhandled for the view.
                        return true;
                    }
                }
                return false;
            });
        }
    }
}
