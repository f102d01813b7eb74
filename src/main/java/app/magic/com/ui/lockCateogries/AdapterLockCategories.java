/*
 * Shows category rows with a lock icon that is visible when isLocked is 1, and flips that flag in
 * place on click. The click handler changes the model held in the list, redraws only that row,
 * records it as the row to focus, and then passes the model, its adapter position and the content
 * type from setContentType to the callback, which decides what to store. A row takes focus when it
 * is bound at scrollToPosition, so the redraw after a click keeps focus on the clicked row.
 */
package app.magic.com.ui.lockCateogries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.LockCategoriesModel;

import java.util.ArrayList;

/**
 * Category rows with a lock mark. A click flips the row's lock and then reports it, so the
 * callback reads the new value.
 */
public class AdapterLockCategories extends RecyclerView.Adapter<AdapterLockCategories.LockViewHolder> {

    private final Context mContext;
    private final ArrayList<LockCategoriesModel> categories;
    /**
     * The row that takes focus when bound. It starts as the constructor value and moves to each
     * clicked row.
     */
    private int scrollToPosition;
    private final ICategoriesCallback iCategoriesCallback;
    /**
     * Stays null until setContentType is called. It is passed unchanged to the callback, so
     * callers set it before the first click.
     */
    private String contentType;

    public AdapterLockCategories(Context mContext, ArrayList<LockCategoriesModel> categories, int scrollToPosition, ICategoriesCallback iCategoriesCallback) {
        this.mContext = mContext;
        this.categories = categories;
        this.scrollToPosition = scrollToPosition;
        this.iCategoriesCallback = iCategoriesCallback;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @NonNull
    @Override
    public LockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LockViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lock_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LockViewHolder holder, int position) {
        LockCategoriesModel model = categories.get(position);
        holder.name.setText(model.getCategoryName());
        // INVISIBLE rather than GONE keeps the icon's space in the row whether or not the category
        // is locked.
        holder.lockIcon.setVisibility(model.getIsLocked() == 1 ? View.VISIBLE : View.INVISIBLE);
        if (position == scrollToPosition) holder.itemView.requestFocus();
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than taken from the bind, because the row
            // may have moved since it was bound.
            int p = holder.getAdapterPosition();
            model.setIsLocked(model.getIsLocked() == 1 ? 0 : 1);
            scrollToPosition = p;
            notifyItemChanged(p);
            iCategoriesCallback.LockCategory(model, p, contentType);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface ICategoriesCallback {
        void LockCategory(LockCategoriesModel model, int position, String contentType);
    }

    static class LockViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView lockIcon;

        LockViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.lockCategoryName);
            lockIcon = itemView.findViewById(R.id.lockCategoryIcon);
        }
    }
}
