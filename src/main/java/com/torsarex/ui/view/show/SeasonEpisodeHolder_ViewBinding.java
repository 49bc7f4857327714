/*
 * Links SeasonEpisodeHolder's view fields to the views of one item layout: the constructor looks
 * each one up by id and assigns it, and unbind() clears all four fields and the stored holder so
 * the views can be released. unbind() may succeed only once per binding.
 */
package com.torsarex.ui.view.show;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public class SeasonEpisodeHolder_ViewBinding implements Unbinder {
  private SeasonEpisodeHolder target;

  @UiThread
  public SeasonEpisodeHolder_ViewBinding(SeasonEpisodeHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'image'", OverlayImageView.class);
    target.episodeTitle = Utils.findRequiredViewAsType(source, R.id.episode_title, "field 'episodeTitle'", TextView.class);
    target.episodeNumber = Utils.findRequiredViewAsType(source, R.id.episode_number, "field 'episodeNumber'", TextView.class);
    target.episodeRating = Utils.findRequiredViewAsType(source, R.id.episode_rating, "field 'episodeRating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonEpisodeHolder target = this.target;
    // A second unbind() finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.episodeTitle = null;
    target.episodeNumber = null;
    target.episodeRating = null;
  }
}
