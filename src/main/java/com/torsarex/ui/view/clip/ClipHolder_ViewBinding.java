/*
 * Fills ClipHolder's annotated fields from a view tree and clears them again. The constructor runs
 * the superclass binding first, looks up each view by id, and reads the two 360 strings from the
 * view's resources. unbind must come after construction and succeeds only once.
 */
package com.torsarex.ui.view.clip;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.util.TypographicTextView;

public class ClipHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private ClipHolder target;

  @UiThread
  public ClipHolder_ViewBinding(ClipHolder target, View source) {
    super(target, source);
    this.target = target;
    // Required lookups throw if the id is missing or has the wrong type, so these views must exist
    // in every layout this holder is given.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", OverlayImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", TypographicTextView.class);
    // Optional lookups leave the field null when the id is absent, matching the @Nullable fields
    // that ClipHolder checks before use.
    target.captionTextView = Utils.findOptionalViewAsType(source, R.id.feed_summary, "field 'captionTextView'", TextView.class);
    target.mediaInfo = Utils.findOptionalViewAsType(source, R.id.media_info_container, "field 'mediaInfo'", RelativeLayout.class);
    target.heartIcon = Utils.findOptionalViewAsType(source, R.id.heart_icon, "field 'heartIcon'", ImageView.class);
    target.ratingFooter = Utils.findOptionalViewAsType(source, R.id.rating_footer, "field 'ratingFooter'", TextView.class);
    target.smallFooter = Utils.findOptionalViewAsType(source, R.id.small_footer, "field 'smallFooter'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.content_divider, "field 'divider'");

    // Resolved once from the source view's context; unbind does not reset these strings.
    Resources res = source.getContext().getResources();
    target.condition360 = res.getString(R.string.condition360);
    target.prefix360 = res.getString(R.string.prefix360);
  }

  @Override
  public void unbind() {
    ClipHolder target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.typeIcon = null;
    target.typeLabel = null;
    target.title = null;
    target.captionTextView = null;
    target.mediaInfo = null;
    target.heartIcon = null;
    target.ratingFooter = null;
    target.smallFooter = null;
    target.divider = null;

    // The superclass fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
