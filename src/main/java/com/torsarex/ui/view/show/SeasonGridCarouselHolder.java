/*
 * Shows an episode tile in a season carousel. The constructor binds the views with ButterKnife and
 * injects NavigationPresenter from the Dagger component stored on the view's context. bind fills
 * in the title, the formatted duration, the first image with a gradient sized from the title and
 * duration views, and the number and rating line.
 */
package com.torsarex.ui.view.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.EpisodeModel;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.DateTimeUtil;
import com.torsarex.util.ViewUtil;

import javax.inject.Inject;

public class SeasonGridCarouselHolder extends ModelViewHolder<EpisodeModel> {
  @Inject NavigationPresenter navigationPresenter;

  @BindView(R.id.episode_image) OverlayImageView mainImage;
  @BindView(R.id.feed_title) TextView mainTitle;
  @BindView(R.id.content_length) TextView contentLength;
  @BindView(R.id.episode_rating) TextView episodeRating;

  @BindString(R.string.episode_num_rating) String episodeRatingLabel;

  public SeasonGridCarouselHolder(View view, ModelViewFactory factory, ModelOnClickListener listener) {
    super(view, listener);
    // The context's component must be a RootComponent, or this cast throws.
    ButterKnife.bind(this, view);
    ((RootComponent) DaggerService.getDaggerComponent(view.getContext())).inject(this);
  }

  @Override
  protected void bind(EpisodeModel data) {
    // A null model leaves the views showing whatever the last bind set.
    if (data != null) {
      mainTitle.setText(data.getTitle());
      contentLength.setText(DateTimeUtil.formatDuration(data.duration, itemView.getContext()));
      ViewUtil.setImageGradientHeight(mainImage, mainTitle, contentLength);

      // Unlike EpisodeHolder, assets and the image list are not checked here, so a null assets
      // value or an empty list throws.
      mainImage.setImage(data.assets.getImages().get(0));
      // The format gets the episode number first, then the rating.
      episodeRating.setText(String.format(episodeRatingLabel, data.number, data.tvRating));
    }
  }

  public static class Builder extends ModelViewHolder.Builder<EpisodeModel> {
    @Override
    public ModelViewHolder<EpisodeModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean hasDivider, ModelOnClickListener listener) {
      return new SeasonGridCarouselHolder(view, factory, listener);
    }
  }
}
