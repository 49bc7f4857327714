/*
 * Fills a live channel row from the channel's now-playing data. The image comes from the first
 * image asset or, failing that, the first video's thumbnail, and Picasso loads it scaled to a
 * fixed pixel height. The title is always set, the rating falls back to a "not rated" string, and
 * the advisory is shown only when a guidance list has entries. The constructor is private, so rows
 * are created only through Builder, which binds views and resources and then injects the holder.
 */
package com.torsarex.ui.view.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.ChannelModel;
import com.torsarex.model.image.ImageModel;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.util.TextUtil;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class LiveChannelHolder extends ModelViewHolder<ChannelModel> {

  @BindView(R.id.live_channel_title) TextView title;
  @BindView(R.id.live_channel_rating) TextView rating;
  @BindView(R.id.live_channel_advisory) TextView advisory;
  @BindView(R.id.live_channel_image) ImageView image;

  @BindString(R.string.not_rated) String notRated;
  /**
   * Pixel height read from a dimension resource by the generated view binding and used as
   * Picasso's target height.
   */
  @BindDimen(R.dimen.live_channel_image_height) int liveChannelImageHeight;

  private LiveChannelHolder(View itemView, ModelOnClickListener<ChannelModel> modelOnClickListener) {
    super(itemView, modelOnClickListener);
    ButterKnife.bind(this, itemView);
    RootComponent component = DaggerService.getDaggerComponent(itemView.getContext());
    component.inject(this);
  }

  @Override protected void bind(final ChannelModel channel) {
    ImageModel image = getImage(channel);
    if (image != null) {
      // A width of 0 with a set height makes Picasso scale the width to keep the aspect ratio.
      Picasso.get().load(image.getUri()).resize(0, liveChannelImageHeight).into(this.image);
    } else {
      // A channel with no image clears the view and logs; title, rating and advisory are still filled.
      Picasso.get().cancelRequest(this.image);
      this.image.setImageDrawable(null);
      Timber.e("ChannelModel has no image asset");
    }
    title.setText(channel.nowPlaying.getTitle());

    // A null TV rating shows the notRated string instead, so the view never keeps the previous
    // channel's rating.
    if (channel.nowPlaying.getTvRating() != null) {
      rating.setText(channel.nowPlaying.getTvRating());
    } else {
      rating.setText(notRated);
    }

    // A null list and an empty list both take the else branch; only one or more entries show the
    // advisory text.
    if (channel.nowPlaying.getGuidanceDescription() != null && channel.nowPlaying.getGuidanceDescription().size() > 0) {
      advisory.setVisibility(View.VISIBLE);
      advisory.setText(TextUtil.concatGuidanceDescription(channel.nowPlaying.getGuidanceDescription()));
    } else {
      advisory.setVisibility(View.GONE);
      // The text is cleared as well as hidden, so no earlier advisory stays in the view.
      advisory.setText(null);
    }
  }

  /**
   * Image asset first, then video thumbnail; for example, a channel with no images and one video
   * returns that video's thumbnail, which may itself be null. Null assets, or both lists null or
   * empty, return null.
   */
  private ImageModel getImage(ChannelModel channel) {
    if (channel.assets == null) return null;

    if (channel.assets.getImages() != null && !channel.assets.getImages().isEmpty()) {
      return channel.assets.getImages().get(0);
    } else if (channel.assets.getVideos() != null && !channel.assets.getVideos().isEmpty()) {
      return channel.assets.getVideos().get(0).getThumbnail();
    }
    return null;
  }

  public static class Builder extends ModelViewHolder.Builder<ChannelModel> {

    @Override public ModelViewHolder<ChannelModel> build(ModelViewFactory modelViewFactory, View itemView,
      ViewGroup parent, boolean attachToRoot, ModelOnClickListener onClickListener) {
      return new LiveChannelHolder(itemView, onClickListener);
    }
  }
}
