/*
 * ButterKnife binding for LikesCategoryHolder: the constructor looks up the heart, image and title
 * views by id and casts them to their field types. A missing or wrongly typed view makes the
 * lookup throw. unbind nulls those fields and the target reference.
 */
package com.torsarex.ui.view.likes;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.image.OverlayImageView;

public class LikesCategoryHolder_ViewBinding implements Unbinder {
  private LikesCategoryHolder target;

  @UiThread
  public LikesCategoryHolder_ViewBinding(LikesCategoryHolder target, View source) {
    this.target = target;

    target.heartIcon = Utils.findRequiredViewAsType(source, R.id.category_heart_icon, "field 'heartIcon'", ImageView.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", OverlayImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesCategoryHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.heartIcon = null;
    target.categoryImage = null;
    target.categoryName = null;
  }
}
