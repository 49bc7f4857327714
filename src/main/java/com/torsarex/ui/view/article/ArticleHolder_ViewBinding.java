/*
 * Binds an ArticleHolder's own views after the superclass binding has bound the common content
 * views. Required views throw if missing. Optional ones are left null, matching the @Nullable
 * fields that the holder checks. unbind() clears this level's fields and then calls
 * super.unbind(), so teardown runs from subclass to base.
 */
package com.torsarex.ui.view.article;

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

public class ArticleHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private ArticleHolder target;

  @UiThread
  public ArticleHolder_ViewBinding(ArticleHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", OverlayImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", TypographicTextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    // Optional lookups return null for an absent id instead of throwing, and still check the type
    // when the view exists.
    target.captionTextView = Utils.findOptionalViewAsType(source, R.id.feed_summary, "field 'captionTextView'", TextView.class);
    target.mediaInfo = Utils.findOptionalViewAsType(source, R.id.media_info_container, "field 'mediaInfo'", RelativeLayout.class);
    target.heartIcon = Utils.findOptionalViewAsType(source, R.id.heart_icon, "field 'heartIcon'", ImageView.class);
    // contentDivider is required but needs no cast because the field is a plain View.
    target.contentDivider = Utils.findRequiredView(source, R.id.content_divider, "field 'contentDivider'");
    // typeDivider uses a plain findViewById, which gives null when the id is absent and is
    // assigned with no type check.
    target.typeDivider = source.findViewById(R.id.type_divider);
  }

  @Override
  public void unbind() {
    ArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.typeIcon = null;
    target.title = null;
    target.typeLabel = null;
    target.captionTextView = null;
    target.mediaInfo = null;
    target.heartIcon = null;
    target.contentDivider = null;
    target.typeDivider = null;

    // Super is called last so the base fields are cleared after this level's, in the reverse order
    // of construction.
    super.unbind();
  }
}
