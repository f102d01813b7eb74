/*
 * Lets the user add live channels to, or drop them from, one favorite group whose id arrives in
 * the launching intent. A single background thread loads the group and all live channels, then the
 * UI thread fills the list. The search box narrows a filtered copy of that list. The adapter
 * records toggles made on this screen as two id lists. On save, these lists are merged into the
 * group's channel ids, and the group is written back on the same thread.
 */
package app.magic.com.ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDB;
import app.magic.com.data.model.favorite.FavoriteCategory;
import app.magic.com.data.model.liveChannels.ChannelModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChannelPickerActivity extends AppCompatActivity {

    public static final String EXTRA_GROUP_ID = "group_id";

    private ZalDB db;
    /**
     * Full list of live channels from the database; filtering never changes it.
     */
    private List<ChannelModel> allChannels = new ArrayList<>();
    /**
     * The list the adapter shows. It is always a fresh list: either a copy of allChannels or the
     * filter's matches.
     */
    private List<ChannelModel> displayedChannels = new ArrayList<>();
    /**
     * Null until loadData finishes, or if no group matches groupId. While it is null, no channel
     * shows as already in the group and saving does nothing.
     */
    private FavoriteCategory group;
    private int groupId;
    private RecyclerView recyclerView;
    private ChannelPickerAdapter adapter;
    /**
     * One thread runs the load and the save in the order they were submitted, so the database work
     * never overlaps.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Launch helper; groupId travels as an int extra that onCreate reads back.
     */
    public static void start(Context context, int groupId) {
        Intent intent = new Intent(context, ChannelPickerActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate, so resources resolve in the stored
        // language.
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_picker);

        db = ZalApp.getDb();
        // Falls back to -1 when the extra is absent.
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, -1);


        recyclerView = findViewById(R.id.channelPickerRv);
        EditText searchEt = findViewById(R.id.searchChannelEt);
        View saveBtn = findViewById(R.id.btnSaveChannels);
        View backBtn = findViewById(R.id.btnBackPicker);

        adapter = new ChannelPickerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // For any device type other than 0, the list takes initial focus, so key navigation starts
        // in the rows rather than in the search field.
        if (ZalApp.getDeviceType(this) != 0) {
            recyclerView.requestFocus();
        }

        backBtn.setOnClickListener(v -> finish());
        // Saving only queues the database write. finish follows at once, and onDestroy lets that
        // queued write complete.
        saveBtn.setOnClickListener(v -> {
            saveSelectedChannels();
            finish();
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Filters again after every edit, once the text has changed.
            @Override public void afterTextChanged(Editable s) {
                filterChannels(s.toString());
            }
        });

        loadData();
    }

    /**
     * Both reads run off the UI thread. The results are applied on the UI thread and dropped if
     * the activity is already going away.
     */
    private void loadData() {
        executor.execute(() -> {
            group = db.getDao().getFavCategoryByIdSync(groupId);
            List<ChannelModel> channels = db.getDao().getChannelsByType("live");
            runOnUiThread(() -> {
                if (isDestroyed() || isFinishing()) return;
                // A null result becomes an empty list, so the adapter never sees null.
                allChannels = channels != null ? channels : new ArrayList<>();
                displayedChannels = new ArrayList<>(allChannels);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * A blank or whitespace-only query shows everything; any other query does a case-insensitive
     * substring match on the name. Example: the query "hd" keeps a channel named "Sports HD",
     * because both lowercase to contain "hd". Channels with a null name never match.
     */
    private void filterChannels(String query) {
        if (query == null || query.trim().isEmpty()) {
            displayedChannels = new ArrayList<>(allChannels);
        } else {
            String q = query.toLowerCase(Locale.ROOT);
            displayedChannels = new ArrayList<>();
            for (ChannelModel ch : allChannels) {
                if (ch.getName() != null && ch.getName().toLowerCase(Locale.ROOT).contains(q)) {
                    displayedChannels.add(ch);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * First adds each newly selected id that is not already present, so the group's list gains no
     * duplicates. Then it removes every occurrence of each removed id. The group is changed on the
     * UI thread; only the database update is queued.
     */
    private void saveSelectedChannels() {
        if (group == null) return;

        for (int chId : adapter.getSelectedIds()) {
            if (!group.getChannelsIds().contains(chId)) {
                group.getChannelsIds().add(chId);
            }
        }
        // Remove channels that were checked before but now unchecked
        List<Integer> removed = adapter.getRemovedIds();
        group.getChannelsIds().removeAll(removed);

        executor.execute(() -> db.getDao().updateFavoriteCategory(group));
    }

    @Override
    protected void onDestroy() {
        // shutdown, not shutdownNow, so a save queued just before finish still runs.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Adapter over displayedChannels. It never changes the group itself and only records which ids
     * were toggled, so filtering or rebinding keeps the user's choices.
     */
    class ChannelPickerAdapter extends RecyclerView.Adapter<ChannelPickerAdapter.VH> {

        // Track newly selected IDs and newly removed IDs independently
        private List<Integer> selectedIds = new ArrayList<>();
        private List<Integer> removedIds  = new ArrayList<>();

        /**
         * Both lists are returned directly, not copied, and saveSelectedChannels reads them as
         * they are.
         */
        public List<Integer> getSelectedIds() { return selectedIds; }
        public List<Integer> getRemovedIds()  { return removedIds;  }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_channel_picker, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            ChannelModel ch = displayedChannels.get(position);

            holder.name.setText(ch.getName());
            holder.number.setText(String.valueOf(ch.getNum()));

            // The stream id is the key stored in the group's channel ids.
            int streamId = ch.getStreamId();

            // Was this channel already in the group before we opened this screen?
            boolean wasInGroup = group != null && group.getChannelsIds().contains(streamId);
            // Has the user toggled it in this session?
            boolean newlySelected = selectedIds.contains(streamId);
            boolean newlyRemoved   = removedIds.contains(streamId);

            // Checked state:
            // - was in group AND not toggled off this session, OR newly added this session
            boolean showChecked;
            // Example: stream 42 is already in the group and has been clicked once, so it sits in
            // removedIds and shows unchecked. A second click takes it out of removedIds, and it
            // shows checked again.
            if (wasInGroup) {
                showChecked = !newlyRemoved || newlySelected;  // checked unless user removed it
            } else {
                showChecked = newlySelected;  // unchecked unless user added it
            }
            holder.checkbox.setChecked(showChecked);

            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Icons load through Glide with a placeholder and full disk caching.
            Glide.with(ChannelPickerActivity.this)
                    .load(ch.getStreamIcon())
                    .apply(options)
                    .into(holder.icon);

            // Background and colors are reset on every bind, because a recycled row may still
            // carry the focused style.
            holder.root.setBackground(ContextCompat.getDrawable(ChannelPickerActivity.this, R.drawable.item_channel_style_normal));
            holder.name.setTextColor(ContextCompat.getColor(ChannelPickerActivity.this, R.color.colorWhite));
            holder.number.setTextColor(ContextCompat.getColor(ChannelPickerActivity.this, R.color.colorWhite));

            // Focus swaps the row between the focused and normal backgrounds; the text stays white
            // either way.
            holder.root.setOnFocusChangeListener((v, hasFocus) -> {
                holder.root.setBackground(ContextCompat.getDrawable(ChannelPickerActivity.this,
                        hasFocus ? R.drawable.item_channel_style_focused : R.drawable.item_channel_style_normal));
                holder.name.setTextColor(ContextCompat.getColor(ChannelPickerActivity.this, R.color.colorWhite));
                holder.number.setTextColor(ContextCompat.getColor(ChannelPickerActivity.this, R.color.colorWhite));
            });

            // The checkbox only displays state. Clicks and focus go to the row, so the row
            // listener below sets the checkbox.
            holder.checkbox.setClickable(false);
            holder.checkbox.setFocusable(false);

            // Group membership is read again at click time. In-group ids toggle in removedIds and
            // all others toggle in selectedIds. Example: stream 7 is not in the group, so the
            // first click adds 7 to selectedIds and checks the box, and a second click removes it
            // and unchecks the box.
            holder.root.setOnClickListener(v -> {
                int id = ch.getStreamId();
                boolean inGroup = group != null && group.getChannelsIds().contains(id);

                if (inGroup) {
                    // Toggle removal tracking
                    if (removedIds.contains(id)) {
                        // Integer.valueOf makes this remove by value; remove(int) would treat id
                        // as an index.
                        removedIds.remove(Integer.valueOf(id));
                    } else {
                        removedIds.add(id);
                    }
                } else {
                    // Toggle selection tracking
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(Integer.valueOf(id));
                    } else {
                        selectedIds.add(id);
                    }
                }

                // Checked when: in-group AND not removed, OR not-in-group AND selected
                boolean nowChecked = (inGroup && !removedIds.contains(id))
                        || (!inGroup && selectedIds.contains(id));
                holder.checkbox.setChecked(nowChecked);
            });
        }

        @Override
        public int getItemCount() { return displayedChannels.size(); }

        class VH extends RecyclerView.ViewHolder {
            LinearLayout root;
            TextView name, number;
            ImageView icon;
            CheckBox checkbox;

            VH(@NonNull View v) {
                super(v);
                // The item layout's root must be a LinearLayout, or this cast throws.
                root     = (LinearLayout) v;
                name     = v.findViewById(R.id.channelPickerName);
                number   = v.findViewById(R.id.channelPickerNum);
                icon     = v.findViewById(R.id.channelPickerIcon);
                checkbox = v.findViewById(R.id.channelPickerCheck);
            }
        }
    }
}
