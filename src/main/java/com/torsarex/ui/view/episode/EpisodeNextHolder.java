package com.torsarex.ui.view.episode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.R;
import com.torsarex.model.EpisodeModel;
import com.torsarex.model.ShowModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

/**
 * A show's next episode on a phone's show page: its season, number and rating, its title and the
 * show's next air date. A tap goes to the item listener with the episode; a show without a next
 * episode hides the row.
 */
public class EpisodeNextHolder extends ModelViewHolder<ShowModel> {

  private final TextView info;
  private final TextView title;
  private final TextView airDate;

  private EpisodeNextHolder(View itemView, ModelOnClickListener clickListener) {
    super(itemView, null);
    info = itemView.findViewById(R.id.episode_next_info);
    title = itemView.findViewById(R.id.episode_next_title);
    airDate = itemView.findViewById(R.id.episode_next_air_date);
    if (clickListener != null) {
      itemView.setOnClickListener(view -> {
        if (model != null && model.nextEpisode != null) {
          clickListener.onClicked(model.nextEpisode);
        }
      });
    }
  }

  @Override protected void bind(ShowModel show) {
    EpisodeModel next = show.nextEpisode;
    if (next == null) {
      itemView.setVisibility(View.GONE);
      return;
    }
    itemView.setVisibility(View.VISIBLE);
    info.setText(itemView.getResources()
        .getString(R.string.season_episode_rating, next.season, next.number, next.tvRating));
    title.setText(next.getTitle());
    airDate.setText(show.nextAirDate);
    airDate.setVisibility(show.nextAirDate != null ? View.VISIBLE : View.GONE);
  }

  public static class Builder extends ModelViewHolder.Builder<ShowModel> {
    @Override public ModelViewHolder<ShowModel> build(ModelViewFactory viewFactory, View itemView,
        ViewGroup root, boolean showCallout, ModelOnClickListener itemOnClickListener) {
      return new EpisodeNextHolder(itemView, itemOnClickListener);
    }
  }
}
