/*
 * ButterKnife binding for LiveChannelHolder: it looks up the title, rating, advisory and image
 * views by id with type checks, and it reads the image height and the "not rated" string from the
 * source view's resources. unbind clears only the four view fields; the resource values stay on
 * the holder. A second unbind throws.
 */
package com.torsarex.ui.view.live;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class LiveChannelHolder_ViewBinding implements Unbinder {
  private LiveChannelHolder target;

  @UiThread
  public LiveChannelHolder_ViewBinding(LiveChannelHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.live_channel_title, "field 'title'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.live_channel_rating, "field 'rating'", TextView.class);
    target.advisory = Utils.findRequiredViewAsType(source, R.id.live_channel_advisory, "field 'advisory'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.live_channel_image, "field 'image'", ImageView.class);

    // Resources come from the item view's context, so the values match that view's configuration.
    Resources res = source.getContext().getResources();
    // getDimensionPixelSize turns the dimension into whole pixels, the unit Picasso's resize
    // expects.
    target.liveChannelImageHeight = res.getDimensionPixelSize(R.dimen.live_channel_image_height);
    target.notRated = res.getString(R.string.not_rated);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChannelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared before the fields, so any later unbind hits the already-cleared check.
    this.target = null;

    target.title = null;
    target.rating = null;
    target.advisory = null;
    target.image = null;
  }
}
