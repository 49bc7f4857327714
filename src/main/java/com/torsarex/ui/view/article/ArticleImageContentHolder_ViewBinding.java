/*
 * Binds an ArticleImageContentHolder's image, credit and divider views and sends clicks on the
 * image to onImageClick. unbind clears the fields and the listener, and is allowed once.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public final class ArticleImageContentHolder_ViewBinding implements Unbinder {
  private ArticleImageContentHolder target;

  private View imageClickView;

  public ArticleImageContentHolder_ViewBinding(final ArticleImageContentHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. imageClickView keeps the view for unbind,
    // since target.contentImageView is nulled before the listener is removed.
    view = Utils.findRequiredView(source, R.id.content_imageview, "field 'contentImageView' and method 'onImageClick'");
    target.contentImageView = Utils.castView(view, R.id.content_imageview, "field 'contentImageView'", OverlayImageView.class);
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
    ArticleImageContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentImageView = null;
    target.creditTextView = null;
    target.divider = null;

    // Removing the listener ends the view's reference to the holder.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
