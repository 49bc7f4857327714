/*
 * Looks up the photo view by id, assigns it to the holder, and clears it again on unbind.
 */
package com.torsarex.ui.view.social;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public class SocialCarouselHolder_ViewBinding implements Unbinder {
  private SocialCarouselHolder target;

  @UiThread
  public SocialCarouselHolder_ViewBinding(SocialCarouselHolder target, View source) {
    this.target = target;

    // This fails if the id is missing or the view is not an OverlayImageView, and the message
    // names the field.
    target.photo = Utils.findRequiredViewAsType(source, R.id.social_photo, "field 'photo'", OverlayImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SocialCarouselHolder target = this.target;
    // Target is nulled first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
  }
}
