/*
 * Binds an ArticleImmersiveLeadHolder to the image, credit and divider views of its source and
 * routes image clicks to onImageClick. unbind undoes both and may run only once.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public final class ArticleImmersiveLeadHolder_ViewBinding implements Unbinder {
  private ArticleImmersiveLeadHolder target;

  private View imageClickView;

  public ArticleImmersiveLeadHolder_ViewBinding(final ArticleImmersiveLeadHolder target,
      View source) {
    this.target = target;

    View view;
    // content_imageview is required. Construction fails if it is absent or is not an
    // OverlayImageView.
    view = Utils.findRequiredView(source, R.id.content_imageview, "field 'contentImageView' and method 'onImageClick'");
    target.contentImageView = Utils.castView(view, R.id.content_imageview, "field 'contentImageView'", OverlayImageView.class);
    // Held apart from the holder field so the listener can still be removed in unbind.
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageClick();
      }
    });
    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.content_credit_textview, "field 'creditTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ArticleImmersiveLeadHolder target = this.target;
    // target is read and then nulled, so a second unbind throws here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentImageView = null;
    target.creditTextView = null;
    target.divider = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
