/*
 * Binds an ArticleImageHolder: its image field, credit text and divider come from the source view,
 * and clicks on the image call onImageClick. unbind nulls these fields and removes the listener,
 * and throws if called again.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public final class ArticleImageHolder_ViewBinding implements Unbinder {
  private ArticleImageHolder target;

  private View imageClickView;

  public ArticleImageHolder_ViewBinding(final ArticleImageHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.content_imageview, "field 'image' and method 'onImageClick'");
    // castView throws if content_imageview is not an OverlayImageView.
    target.image = Utils.castView(view, R.id.content_imageview, "field 'image'", OverlayImageView.class);
    // Kept separately so unbind can still reach the view after target.image is cleared.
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
    ArticleImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.creditTextView = null;
    target.divider = null;

    // Drops the listener's reference to the holder.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
