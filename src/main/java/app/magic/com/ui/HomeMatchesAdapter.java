/*
 * Shows the matches of the home row in a RecyclerView, one card per HomeMatchModel. Each bind
 * writes the card text and attaches fresh click and focus listeners, which report the match to the
 * HomeMatchCallBack. The adapter keeps the caller's list reference, so changes to that list show
 * only after a notify call.
 */
package app.magic.com.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.home.HomeMatchModel;

import java.util.List;

/**
 * The home row of today's matches: "home - away" and the kick-off time; click and focus go to the
 * callback.
 */
public class HomeMatchesAdapter extends RecyclerView.Adapter<HomeMatchesAdapter.MatchViewHolder> {

    /**
     * This is the caller's list itself, not a copy.
     */
    private final List<HomeMatchModel> matches;
    private final Context mContext;
    private final HomeMatchCallBack callBack;

    public HomeMatchesAdapter(List<HomeMatchModel> matches, Context mContext, HomeMatchCallBack callBack) {
        this.matches = matches;
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same card layout as the movie row is used, but only its name view is filled here.
        return new MatchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_result_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        HomeMatchModel match = matches.get(position);
        // The card shows two lines, for example "A - B\n20:00", with the time below the teams.
        holder.name.setText(match.getHomeTeam() + " - " + match.getAwayTeam() + "\n" + match.getTime());
        // Listeners are set on every bind so that a recycled card always reports the match it now
        // shows.
        holder.itemView.setOnClickListener(v -> callBack.matchClicked(match));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                callBack.matchFocused(match, hasFocus, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public interface HomeMatchCallBack {
        void matchClicked(HomeMatchModel match);

        void matchFocused(HomeMatchModel match, Boolean focused, int pos);
    }

    static class MatchViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cardName);
        }
    }
}
