package com.torsarex.ui.view.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.R;
import com.torsarex.model.ShowModel;
import com.torsarex.model.image.ImageModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;

import java.util.List;

/**
 * The top of a show's page: its first image, title, season and episode counts and description.
 * It takes no taps.
 */
public class ShowHeroHolder extends ModelViewHolder<ShowModel> {

  private final OverlayImageView image;
  private final TextView title;
  private final TextView seasons;
  private final TextView description;

  private ShowHeroHolder(View itemView) {
    super(itemView, null);
    image = itemView.findViewById(R.id.show_hero_image);
    title = itemView.findViewById(R.id.show_hero_title);
    seasons = itemView.findViewById(R.id.show_hero_seasons);
    description = itemView.findViewById(R.id.show_hero_description);
  }

  @Override protected void bind(ShowModel show) {
    title.setText(show.getTitle());
    description.setText(show.description);
    String seasonCount = itemView.getResources()
        .getQuantityString(R.plurals.seasons, show.seasonCount, show.seasonCount);
    String episodeCount = itemView.getResources()
        .getQuantityString(R.plurals.episodes, show.episodes, show.episodes);
    seasons.setText(itemView.getResources()
        .getString(R.string.label_seasons_and_episodes, seasonCount, episodeCount));
    List<ImageModel> images = show.assets != null ? show.assets.getImages() : null;
    if (images != null && !images.isEmpty()) {
      image.setImage(images.get(0));
    }
  }

  public static class Builder extends ModelViewHolder.Builder<ShowModel> {
    @Override public ModelViewHolder<ShowModel> build(ModelViewFactory viewFactory, View itemView,
        ViewGroup root, boolean showCallout, ModelOnClickListener itemOnClickListener) {
      return new ShowHeroHolder(itemView);
    }
  }
}
