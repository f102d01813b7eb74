/*
 * Adapter for a list of lastUpdateModel entries whose rows use a phone or TV layout chosen by
 * device type. Each view holder is bound with ButterKnife, so its binding class attaches the row
 * click to clicked(). clicked() hands the entry at the row's position to the constructor's
 * callback. The list passed in is kept by reference and also sets the row count.
 */
package app.magic.com.ui.lastUpdate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.lastUpdateModel;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class AdapterLastUpdate extends RecyclerView.Adapter<AdapterLastUpdate.SeriesCategoriesViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and clicked both read it, so changes to the
     * caller's list reach the rows only after a notify call.
     */
    private List<lastUpdateModel> categories;
    private int scrollToPosition;
    private Context mContext;
    private ICategoriesCallback iCategoriesCallback;
    private Boolean focus = true;


    public AdapterLastUpdate(Context context, List<lastUpdateModel> categories, ICategoriesCallback iCategoriesCallback) {
        mContext = context;
        this.categories = categories;
        this.iCategoriesCallback = iCategoriesCallback;
    }



    @NonNull
    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Device type 0 is a phone and gets the phone layout; 1, 2 and any other value all get the
        // TV layout.
        switch (ZalApp.getDeviceType(mContext)) {
            case 0:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.last_update_item_phone, parent, false));
            case 1:
            case 2:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.last_update_item_tv, parent, false));
            default:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.last_update_item_tv, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(SeriesCategoriesViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    public interface ICategoriesCallback {
        void Itemclicked(lastUpdateModel category);
        void ItemFocused(int position);
    }

    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {

        SeriesCategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            // This bind installs the click listener that calls clicked(); without it, taps on a
            // row do nothing.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_series_category_item)
        void clicked() {
            // Passes the entry at the row's current adapter position to the constructor's
            // callback; a row with no position (being removed or rebound) is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            iCategoriesCallback.Itemclicked(categories.get(position));
        }
    }
}
