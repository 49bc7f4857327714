/*
 * Assigns CompositionHolder's view fields from a view tree after the superclass binding has run,
 * and clears them in unbind before delegating upward. Four views are required; mediaInfo and
 * heartIcon are optional and may stay null.
 */
package com.torsarex.ui.view.composition;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;

public class CompositionHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private CompositionHolder target;

  @UiThread
  public CompositionHolder_ViewBinding(CompositionHolder target, View source) {
    super(target, source);
    this.target = target;

    // A required id that is missing or of the wrong type throws during construction.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", OverlayImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", TextView.class);
    // Optional lookups leave the field null when the layout lacks the id.
    target.mediaInfo = Utils.findOptionalViewAsType(source, R.id.media_info_container, "field 'mediaInfo'", RelativeLayout.class);
    target.heartIcon = Utils.findOptionalViewAsType(source, R.id.heart_icon, "field 'heartIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompositionHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.typeIcon = null;
    target.typeLabel = null;
    target.title = null;
    target.mediaInfo = null;
    target.heartIcon = null;

    super.unbind();
  }
}
