/*
 * Shows a category's channels as rows with a name, passes clicks and long clicks to a callback,
 * and reports where the focused row sits in a grid four items wide. The current view name decides
 * whether rows can take focus, and the scroll position decides which bound row requests it. When a
 * row gains focus, its listener stores the position as both the current index and the scroll
 * position. It then tells the callback whether that row is at a left or right edge, so a later
 * rebind refocuses the same row.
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
import app.magic.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.ArrayList;

public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelViewHolder> {

    private Context mContext;
    private ArrayList<ChannelModel> channels;
    private IChannelsCallback iChannelsCallback;
    /**
     * Row to refocus on bind. The constructor, setScrollToPosition and each focus gain all write
     * it.
     */
    private int scrollToPosition;
    /**
     * Must not be null, because binding calls equals on it. Only "sub_menu_cha" and "player" make
     * rows focusable.
     */
    private String currentView;
    private int currentIndex;


    public AdapterChannels(Context context, ArrayList<ChannelModel> model, String currentView, int startPosition, IChannelsCallback iChannelsCallback) {
        this.mContext = context;
        channels = model;
        this.currentView = currentView;
        scrollToPosition = startPosition;
        this.iChannelsCallback = iChannelsCallback;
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
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (ZalApp.getDeviceType(mContext)) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_sub_menu_phone, viewGroup, false));

            case 1:
            case 2:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));

            default:
                return new ChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ChannelViewHolder holder,
                                 final int position) {

        ChannelModel model = channels.get(position);
        holder.tv_channel_name_item.setText(model.getName());
        holder.tv_channel_num_item.setText(String.valueOf(model.getNum()));
        // The number is set but hidden, and so is the image, so each row shows only the name.
        holder.tv_channel_num_item.setVisibility(View.GONE);
        holder.img_channel_image_item.setVisibility(View.GONE);

        if (currentView.equals("sub_menu_cha")
                || currentView.equals("player")) {
            holder.linear_channel_item.setFocusable(true);
        } else
            holder.linear_channel_item.setFocusable(false);

        // Requesting focus runs the focus listener, which updates scrollToPosition and
        // currentIndex and calls the edge callbacks.
        if (scrollToPosition == position
                && (currentView.equals("sub_menu_cha") || currentView.equals("player"))) {
            holder.linear_channel_item.requestFocus();
            Log.e("AdapterChannels", "how do this");
        }


    }

    // Tells the callback whether the focused item sits at the left or right edge of a row of four.
    private void handlePosition(int position) {
        // Position 0 or 4 reports a left edge, 3 or 7 a right edge, and 5 neither. With six
        // channels, position 5 is the last one and reports a right edge. The left test runs first,
        // so a last item at position 4 counts as a left edge.
        int itemNumInRow = 4;
        if (position % itemNumInRow == 0 || position == 0) {
            iChannelsCallback.GoLeft(true);
            iChannelsCallback.GoRight(false);
        } else if ((position + 1) % itemNumInRow == 0 || position == channels.size() - 1) {
            iChannelsCallback.GoRight(true);
            iChannelsCallback.GoLeft(false);
        } else {
            iChannelsCallback.GoRight(false);
            iChannelsCallback.GoLeft(false);
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public String getCurrentView() {
        return currentView;
    }

    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    /*****************************************
     * VIEW HOLDERS
     *******************************************/
    class ChannelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            linear_channel_item.setOnFocusChangeListener((view, hasFocus) -> {
                Log.i("ZalApp", "begin");
                if (hasFocus) {
                    // Storing the focused position as scrollToPosition means that the row rebound
                    // at that position asks for focus again when the list is rebound.
                    currentIndex = getAdapterPosition();
                    scrollToPosition = getAdapterPosition();
                    handlePosition(currentIndex);
                    // Focused rows get the setting-background text color and the focused drawable.
                    // Losing focus restores white text and the normal drawable.
                    tv_channel_name_item.setTextColor(ContextCompat.getColor(mContext, R.color.colorSettingBackground));
                    linear_channel_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_focused));
                    Log.i("ZalApp", "true");
                } else {
                    Log.i("ZalApp", "false");
                    tv_channel_name_item.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    linear_channel_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_normal));
                }
            });
        }

        @OnClick(R.id.linear_channel_item)
        void play() {
            int position = getAdapterPosition();
            // A holder without an adapter position is being removed or is not yet laid out, so the
            // click is dropped.
            if (position == RecyclerView.NO_POSITION) return;
            iChannelsCallback.playChannel(channels.get(position), position);
        }

        @OnLongClick(R.id.linear_channel_item)
        boolean openSmallDialog() {
            int position = getAdapterPosition();
            // Both paths return true, so a long press is always consumed and never also fires the
            // click that plays the channel.
            if (position == RecyclerView.NO_POSITION) return true;
            iChannelsCallback.openSmallDialog(channels.get(position), position);

            return true;
        }
    }

    /*******************************
     * Callback
     ******************************/
    public interface IChannelsCallback {
        void playChannel(ChannelModel model, int position);

        void openSmallDialog(ChannelModel model, int position);

        void GoRight(boolean goRight);

        void GoLeft(boolean goLeft);
    }
}
