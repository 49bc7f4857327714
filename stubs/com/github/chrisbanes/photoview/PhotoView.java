// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x is served only from JitPack):
// an ImageView that zooms and pans its photo through its PhotoViewAttacher. As in the program's
// build of it, the attacher can be swapped; the view's touches go to the current one.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  private PhotoViewAttacher attacher;
  private ScaleType pendingScaleType;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhotoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    super.setScaleType(ScaleType.MATRIX);
    setAttacher(new PhotoViewAttacher(this));
    if (pendingScaleType != null) {
      setScaleType(pendingScaleType);
      pendingScaleType = null;
    }
  }

  public PhotoViewAttacher getAttacher() {
    return attacher;
  }

  /** The given attacher takes over the view's touches and lays the photo out again. */
  public void setAttacher(PhotoViewAttacher attacher) {
    this.attacher = attacher;
    setOnTouchListener(attacher);
    attacher.update();
  }

  @Override public ScaleType getScaleType() {
    return attacher != null ? attacher.getScaleType() : super.getScaleType();
  }

  /** The scale type places the photo before zooming; the view itself always draws by matrix. */
  @Override public void setScaleType(ScaleType scaleType) {
    if (attacher == null) {
      // Called by the ImageView constructor, before the attacher exists.
      pendingScaleType = scaleType;
    } else {
      attacher.setScaleType(scaleType);
    }
  }

  @Override public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    if (attacher != null) {
      attacher.update();
    }
  }

  @Override public void setImageResource(int resId) {
    super.setImageResource(resId);
    if (attacher != null) {
      attacher.update();
    }
  }

  @Override public void setImageURI(Uri uri) {
    super.setImageURI(uri);
    if (attacher != null) {
      attacher.update();
    }
  }

  @Override protected boolean setFrame(int l, int t, int r, int b) {
    boolean changed = super.setFrame(l, t, r, b);
    if (changed && attacher != null) {
      attacher.update();
    }
    return changed;
  }

  /** The attacher takes the view's touches, so it calls the click listener on a single tap. */
  @Override public void setOnClickListener(OnClickListener listener) {
    attacher.setOnClickListener(listener);
  }

  @Override public void setOnLongClickListener(OnLongClickListener listener) {
    attacher.setOnLongClickListener(listener);
  }

  public void setScale(float scale) {
    attacher.setScale(scale);
  }

  public void setScale(float scale, boolean animate) {
    attacher.setScale(scale, animate);
  }

  public void setOnPhotoTapListener(OnPhotoTapListener listener) {
    attacher.setOnPhotoTapListener(listener);
  }

  public void setOnViewTapListener(OnViewTapListener listener) {
    attacher.setOnViewTapListener(listener);
  }
}
