/*
 * Binds an ArticleVideoContentHolder's image, title and divider views from its source view and
 * clears them on unbind. No click handling is attached here.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public final class ArticleVideoContentHolder_ViewBinding implements Unbinder {
  private ArticleVideoContentHolder target;

  public ArticleVideoContentHolder_ViewBinding(ArticleVideoContentHolder target, View source) {
    this.target = target;

    // main_image must be an OverlayImageView and feed_title a TextView, or construction throws.
    target.videoImageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'videoImageView'", OverlayImageView.class);
    target.videoTitleTextView = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'videoTitleTextView'", TextView.class);
    // divider is kept as a plain View, so any view type with that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ArticleVideoContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImageView = null;
    target.videoTitleTextView = null;
    target.divider = null;
  }
}
