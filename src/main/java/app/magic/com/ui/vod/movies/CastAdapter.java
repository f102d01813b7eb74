/*
 * Shows cast members in a RecyclerView row. Each holder finds its image and name views once, and
 * each bind fills them from the list entry at that position. The photo is loaded with Glide from
 * the member's image address.
 */
package app.magic.com.ui.vod.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.data.model.CastModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The cast row of the info screens: each member's photo and name. A null list shows nothing.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    private final List<CastModel> cast;
    private final Context mContext;

    public CastAdapter(List<CastModel> cast, Context mContext) {
        this.cast = cast;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets the right layout params, but not attached.
        // RecyclerView attaches the row itself.
        return new CastViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CastViewHolder holder, int position) {
        CastModel member = cast.get(position);
        holder.castName.setText(member.getName());
        // default_icon shows while the photo loads. When a row is recycled, its earlier request is
        // replaced, because the same ImageView is the target.
        Glide.with(mContext).load(member.getImage()).placeholder(R.drawable.default_icon).into(holder.castImage);
    }

    @Override
    public int getItemCount() {
        return cast == null ? 0 : cast.size();
    }

    static class CastViewHolder extends RecyclerView.ViewHolder {
        final ImageView castImage;
        final TextView castName;

        CastViewHolder(View itemView) {
            super(itemView);
            castImage = itemView.findViewById(R.id.castImage);
            castName = itemView.findViewById(R.id.castName);
        }
    }
}
