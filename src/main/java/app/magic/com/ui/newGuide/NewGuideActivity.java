/*
 * Shows one category's channels in a list and, beside it, the guide of the selected channel from
 * the programme on air onward. start puts the category id and the stream id (-1 when null) into
 * the intent. onCreate asks LiveViewModel for the category's channels, and when they arrive it
 * builds the channel adapter, focuses the channel whose stream id matches or else the first, and
 * loads that channel's guide. Choosing a channel loads its guide, a long press flips its favourite
 * flag, and each guide result replaces the programme list.
 */
package app.magic.com.ui.newGuide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.Resource;
import app.magic.com.data.model.guide.Epg;
import app.magic.com.data.model.guide.EpgListing;
import app.magic.com.data.model.liveChannels.ChannelModel;
import app.magic.com.ui.LiveViewModel;
import app.magic.com.ui.favorite.FavoriteManager;
import app.magic.com.ui.newLive.AdapterChannels;
import app.magic.com.ui.newLive.AdapterEPG;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide of one category: its channels beside the programmes of the chosen one, from the one on
 * air now. It opens on the channel it was started with, or on the first.
 */
public class NewGuideActivity extends AppCompatActivity implements AdapterChannels.IChannelsCallback {

    private static final String EXTRA_CATEGORY_ID = "categoryId";
    private static final String EXTRA_STREAM_ID = "streamId";

    private LiveViewModel viewModel;
    private RecyclerView channelsRv;
    private RecyclerView epgRv;
    private TextView channelName;
    private TextView emptyTv;
    private AdapterChannels adapter;

    /**
     * -1 stands for no channel. Unless some channel really has stream id -1, the match loop in
     * onCreate then finds nothing and row 0 is used.
     */
    public static void start(Context context, String categoryId, Integer streamId) {
        Intent intent = new Intent(context, NewGuideActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_STREAM_ID, streamId == null ? -1 : streamId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);
        channelsRv = findViewById(R.id.guideChannelsRv);
        epgRv = findViewById(R.id.guideEpgRv);
        channelName = findViewById(R.id.guideChannelName);
        emptyTv = findViewById(R.id.guideEmptyTv);
        channelsRv.setLayoutManager(new LinearLayoutManager(this));
        epgRv.setLayoutManager(new LinearLayoutManager(this));

        int streamId = getIntent().getIntExtra(EXTRA_STREAM_ID, -1);
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        viewModel.getChannelInfoLiveData().observe(this, this::onEpg);
        viewModel.getChannelsLiveData().observe(this, channels -> {
            int position = 0;
            // The loop does not break, so if two channels share the stream id the last one wins.
            // getStreamId is unboxed for the == only after the null check.
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).getStreamId() != null && channels.get(i).getStreamId() == streamId) position = i;
            }
            // A new adapter is built on a copy of the list each time the channels LiveData emits.
            adapter = new AdapterChannels(this, new ArrayList<>(channels), this);
            channelsRv.setAdapter(adapter);
            if (!channels.isEmpty()) {
                adapter.setScrollToPosition(position);
                playChannel(channels.get(position), position);
            }
        });
        // Starts the load whose results reach the two observers registered above.
        viewModel.getChannelsByCategoryId(getIntent().getStringExtra(EXTRA_CATEGORY_ID));
    }

    @Override
    public void playChannel(ChannelModel model, int position) {
        channelName.setText(model.getName());
        // The guide comes back through the channel-info LiveData observed in onCreate, which calls
        // onEpg.
        viewModel.getChannelInfo(String.valueOf(model.getStreamId()));
    }

    @Override
    public void longClickChannel(ChannelModel model, int position) {
        // The flag is flipped on the model at once, and the row is redrawn only after the database
        // write.
        FavoriteManager.handleChannelFavoriteAction(this, model, () -> adapter.notifyItemChanged(position));
    }

    private void onEpg(Resource<Epg> resource) {
        // A failed load, or one with no data, gives an empty list, which shows emptyTv.
        List<EpgListing> listings = resource.status == Resource.Status.SUCCESS && resource.data != null
                ? fromNow(resource.data.getEpgListings(), System.currentTimeMillis() / 1000) : new ArrayList<>();
        emptyTv.setVisibility(listings.isEmpty() ? View.VISIBLE : View.GONE);
        epgRv.setAdapter(new AdapterEPG(this, listings, true));
    }

    /**
     * The programmes that have not ended at nowSeconds, so the first one is on air (AdapterEPG
     * marks row 0 as now). Listings without a readable stop time are left out.
     */
    public static List<EpgListing> fromNow(List<EpgListing> listings, long nowSeconds) {
        List<EpgListing> out = new ArrayList<>();
        if (listings == null) return out;
        for (EpgListing l : listings) {
            try {
                // Example: with nowSeconds 1000, a stop of "1000" is dropped because it ended now,
                // and "1001" is kept. The input order is kept, so the first kept row is the
                // earliest only if the input was sorted.
                if (Long.parseLong(l.getStopTimestamp()) > nowSeconds) out.add(l);
            } catch (NumberFormatException | NullPointerException ignored) {
            }
        }
        return out;
    }
}
