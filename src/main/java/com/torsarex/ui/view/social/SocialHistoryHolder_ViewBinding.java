/*
 * Adds the history holder's five views to the base content holder's binding, looking each one up
 * by id after the parent has bound its own. On unbind it nulls all five views before handing off
 * to the parent's cleanup.
 */
package com.torsarex.ui.view.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;

public class SocialHistoryHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private SocialHistoryHolder target;

  @UiThread
  public SocialHistoryHolder_ViewBinding(SocialHistoryHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or has another type, so
    // the layout must contain all five views.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", OverlayImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.media_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SocialHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than run the parent cleanup
    // twice.
    this.target = null;

    target.mainImage = null;
    target.typeIcon = null;
    target.typeLabel = null;
    target.title = null;
    target.progressBar = null;

    super.unbind();
  }
}
