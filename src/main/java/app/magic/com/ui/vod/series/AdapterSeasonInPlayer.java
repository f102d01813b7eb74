/*
 * Lists season numbers as focusable labels and reports the user's choices to a SeasonCallback. The
 * adapter itself only draws the highlight. The owner calls setSelectSeason to move it, and
 * onBindViewHolder compares each row's position against that value.
 */
package app.magic.com.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import java.util.List;

/**
 * One row per season ("Season N"). The selected season is highlighted; clicking a row or moving
 * focus onto it reports the season back.
 */
public class AdapterSeasonInPlayer extends RecyclerView.Adapter<AdapterSeasonInPlayer.SeasonViewHolder> {
    private final Context mContext;
    private final List<Integer> seasons;
    private final SeasonCallback seasonCallback;
    /**
     * A list position, not a season number. Row 0 starts highlighted.
     */
    private int selectedSeason = 0;

    public AdapterSeasonInPlayer(Context mContext, List<Integer> seasons, SeasonCallback seasonCallback) {
        this.mContext = mContext;
        this.seasons = seasons;
        this.seasonCallback = seasonCallback;
    }

    /**
     * Rebinds only the old and new rows. Example: starting at 0, setSelectSeason(2) redraws rows 0
     * and 2 and leaves row 2 selected. Passing the current position redraws that one row twice.
     */
    public void setSelectSeason(int position) {
        int previous = selectedSeason;
        selectedSeason = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_season, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, int position) {
        Integer season = seasons.get(position);
        holder.name.setText(mContext.getString(R.string.season_number, season));
        holder.name.setSelected(position == selectedSeason);
        // The position is read when the click happens rather than at bind time, so it stays
        // correct after rows move.
        holder.name.setOnClickListener(v -> seasonCallback.seasonClicked(season, holder.getAdapterPosition()));
        holder.name.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus landing on the already selected row reports nothing, so moving focus back onto
            // it does not re-report that season.
            if (hasFocus && holder.getAdapterPosition() != selectedSeason) {
                seasonCallback.seasonFocused(season, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    static class SeasonViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        SeasonViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.seasonName);
        }
    }

    public interface SeasonCallback {
        void seasonClicked(Integer season, int position);

        void seasonFocused(Integer season, int position);
    }
}
