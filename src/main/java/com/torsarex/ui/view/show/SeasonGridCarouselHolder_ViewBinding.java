/*
 * Wires a SeasonGridCarouselHolder to its layout. The constructor looks up four required views
 * under source, casts them and stores them in the holder's fields, then loads one string resource;
 * unbind detaches the views again.
 */
package com.torsarex.ui.view.show;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public class SeasonGridCarouselHolder_ViewBinding implements Unbinder {
  private SeasonGridCarouselHolder target;

  @UiThread
  public SeasonGridCarouselHolder_ViewBinding(SeasonGridCarouselHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.episode_image, "field 'mainImage'", OverlayImageView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'mainTitle'", TextView.class);
    target.episodeRating = Utils.findRequiredViewAsType(source, R.id.episode_rating, "field 'episodeRating'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.episodeRatingLabel = res.getString(R.string.episode_num_rating);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonGridCarouselHolder target = this.target;
    // A second unbind fails here. Clearing target first lets the holder be released, and the
    // rating label string is left in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLength = null;
    target.mainImage = null;
    target.mainTitle = null;
    target.episodeRating = null;
  }
}
