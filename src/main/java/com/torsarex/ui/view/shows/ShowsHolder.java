package com.torsarex.ui.view.shows;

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
 * A show in the Shows list and in its carousels: its first image, title and episode count. A tap
 * goes to the item listener with the show.
 */
public class ShowsHolder extends ModelViewHolder<ShowModel> {

  private final OverlayImageView image;
  private final TextView title;
  private final TextView episodes;

  private ShowsHolder(View itemView, ModelOnClickListener clickListener) {
    super(itemView, clickListener);
    image = itemView.findViewById(R.id.show_image);
    title = itemView.findViewById(R.id.show_title);
    episodes = itemView.findViewById(R.id.show_episodes);
  }

  @Override protected void bind(ShowModel show) {
    title.setText(show.getTitle());
    episodes.setText(itemView.getResources()
        .getQuantityString(R.plurals.episodes, show.episodes, show.episodes));
    List<ImageModel> images = show.assets != null ? show.assets.getImages() : null;
    if (images != null && !images.isEmpty()) {
      image.setImage(images.get(0));
      image.setVisibility(View.VISIBLE);
    } else {
      image.setVisibility(View.INVISIBLE);
    }
  }

  public static class Builder extends ModelViewHolder.Builder<ShowModel> {
    @Override public ModelViewHolder<ShowModel> build(ModelViewFactory viewFactory, View itemView,
        ViewGroup root, boolean showCallout, ModelOnClickListener itemOnClickListener) {
      return new ShowsHolder(itemView, itemOnClickListener);
    }
  }
}
