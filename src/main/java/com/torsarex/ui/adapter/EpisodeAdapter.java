/*
 * Inflates episode rows for a ModelAdapter of EpisodeModel, choosing between two item layouts by a
 * flag fixed at construction; each row is wrapped in a SeasonEpisodeHolder that gets the adapter's
 * click listener.
 */
package com.torsarex.ui.adapter;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.R;
import com.torsarex.model.EpisodeModel;
import com.torsarex.ui.view.show.SeasonEpisodeHolder;

/**
 * Episode model adapter
 */
public class EpisodeAdapter extends ModelAdapter<EpisodeModel> {

    private boolean constrainHeight;

    public EpisodeAdapter(ModelOnClickListener listener, boolean setLayoutMatchParent, boolean constrainHeight) {
        super(null, listener, setLayoutMatchParent);
        this.constrainHeight = constrainHeight;
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The full episode list passes true and gets item_episode_see_all; the carousel passes
        // false and gets item_season_episode.
        int layoutId = constrainHeight ? R.layout.item_episode_see_all : R.layout.item_season_episode;
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new SeasonEpisodeHolder(root, itemOnClickListener);
    }
}
