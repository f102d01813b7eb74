/*
 * Shows live TV categories as rows with a name, a remote image and an optional lock icon, and
 * passes focus changes and clicks on a row to a callback. The owner sets the current view name,
 * the lock mode and the start position. Binding uses these to decide which rows can take focus and
 * which row requests it. A row that gains focus records its position and, unless it is the first
 * row, asks the callback to show that category's channels. A click either shows the channels or,
 * in lock mode, asks to lock the category.
 */
package app.magic.com.ui.live.subMenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.liveCategories.LiveCategoryModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.CategoryViewHolder> {

    private Context mContext;
    private ArrayList<LiveCategoryModel> categories;
    private ICategoriesCallback iCategoriesCallback;
    /**
     * Row that requests focus when bound. It is set by the constructor or by setScrollToPosition
     * and takes effect only on the next bind.
     */
    private int scrollToPosition;
    private boolean lockMode = false;
    private boolean isMobile = false;
    /**
     * Name of the active screen part. Rows are focusable only while it equals "sub_menu_cat", so
     * the empty default leaves every row unfocusable.
     */
    private String currentView = "";
    /**
     * Position of the last row that gained focus, written by the holder's focus listener. It can
     * be NO_POSITION (-1) if focus arrives on a detached row.
     */
    private int currentIndex;


    public AdapterCategories(Context context, ArrayList<LiveCategoryModel> model, int startPosition, ICategoriesCallback iCategoriesCallback) {
        this.mContext = context;
        categories = model;
        scrollToPosition = startPosition;
        this.iCategoriesCallback = iCategoriesCallback;
    }

    public void setScrollToPosition(int startPosition) {
        scrollToPosition = startPosition;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Device type 0 inflates the phone row layout. Types 1, 2 and any other value inflate the
        // TV layout.
        switch (ZalApp.getDeviceType(mContext)) {
            case 0:
                return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category_sub_menu_phone, viewGroup, false));

            case 1:
            case 2:
                return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category_sub_menu_tv, viewGroup, false));

            default:
                return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category_sub_menu_tv, viewGroup, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder,
                                 final int i) {

        LiveCategoryModel model = categories.get(i);
        holder.tv_channel_name_item.setText(model.getCategoryName());
        holder.lockImg.setFocusable(false);
        // The lock icon shows only when the category is flagged locked (value 1) and lock mode is
        // on. Otherwise it is removed from the layout.
        if (model.getIsLocked() == 1 && lockMode) {
            holder.lockImg.setVisibility(View.VISIBLE);
        } else
            holder.lockImg.setVisibility(View.GONE);


        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // The image address is a decrypted prefix followed by the category id and ".png". The
        // diskCacheStrategy and skipMemoryCache calls made after apply replace the cache setting
        // from options, so the image loads without disk or memory caching. The placeholder, fit
        // and priority from options still apply.
        Glide.with(mContext)
                .load(ZalApp.decryptString("CAT_IMG") + model.getCategoryId() + ".png")
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(holder.img_channel_image_item);

        if (currentView.equals("sub_menu_cat")) {
            holder.linear_channel_item.setFocusable(true);
        } else {
            holder.linear_channel_item.setFocusable(false);
        }
        // Requesting focus fires the holder's focus listener. Binding the start row therefore
        // records currentIndex and, for any row but the first, calls showCategoryChannels.
        if (scrollToPosition == i && currentView.equals("sub_menu_cat")) {
            holder.linear_channel_item.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public String getCurrentView() {
        return currentView;
    }

    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }


    public boolean isLockMode() {
        return lockMode;
    }

    public void setLockMode(boolean lockMode) {
        this.lockMode = lockMode;
    }


    public void setMobile(boolean mobile) {
        isMobile = mobile;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /*****************************************
     * VIEW HOLDERS
     *******************************************/
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.lockImg)
        ImageView lockImg;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            linear_channel_item.setOnFocusChangeListener((view, hasFocus) -> {
                Log.i("ZalApp", "begin");
                if (hasFocus) {
                    // getAdapterPosition returns -1 when the holder is detached, and that value
                    // also fails the check below, so no callback is made.
                    currentIndex = getAdapterPosition();

                    // the first category does not show its channels on focus
                    if (currentIndex > 0) {
                        iCategoriesCallback.showCategoryChannels(categories.get(getAdapterPosition()), getAdapterPosition());
                    }

                    linear_channel_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_focused));
                    Log.i("ZalApp", "true");
                } else {
                    Log.i("ZalApp", "false");
                    linear_channel_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_normal));
                }
            });
        }

        @OnClick(R.id.linear_channel_item)
        void play() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Unlike a focus change, a click on the first category also reaches the callback. Lock
            // mode sends the click to LockCategory instead of showCategoryChannels.
            if (lockMode)
                iCategoriesCallback.LockCategory(categories.get(position), position);
            else
                iCategoriesCallback.showCategoryChannels(categories.get(position), position);
        }
    }

    /*******************************
     * Callback
     ******************************/
    public interface ICategoriesCallback {
        void showCategoryChannels(LiveCategoryModel category, int position);
        void LockCategory(LiveCategoryModel category, int position);
    }
}
