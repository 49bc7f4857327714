/*
 * Wires an ArticleGalleryContentHolder to its layout: it sets the holder's image, photos, credit
 * and divider views, and routes clicks on the image to onImageClick. unbind clears those fields
 * and the click listener, and may be called only once.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public final class ArticleGalleryContentHolder_ViewBinding implements Unbinder {
  private ArticleGalleryContentHolder target;

  private View galleryImageClickView;

  public ArticleGalleryContentHolder_ViewBinding(final ArticleGalleryContentHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The view is also kept in
    // galleryImageClickView, so unbind can detach the listener after the holder field is nulled.
    view = Utils.findRequiredView(source, R.id.article_gallery_imageview, "field 'galleryImageView' and method 'onImageClick'");
    target.galleryImageView = Utils.castView(view, R.id.article_gallery_imageview, "field 'galleryImageView'", OverlayImageView.class);
    galleryImageClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so
    // near-simultaneous taps produce a single onImageClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageClick();
      }
    });
    target.photosTextView = Utils.findRequiredViewAsType(source, R.id.article_gallery_photos_textview, "field 'photosTextView'", TextView.class);
    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.article_gallery_credit_textview, "field 'creditTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ArticleGalleryContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImageView = null;
    target.photosTextView = null;
    target.creditTextView = null;
    target.divider = null;

    // Detaching the listener drops its reference to target, so the view no longer keeps the holder
    // reachable or calls it after unbind.
    galleryImageClickView.setOnClickListener(null);
    galleryImageClickView = null;
  }
}
