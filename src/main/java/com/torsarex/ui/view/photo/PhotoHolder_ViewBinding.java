/*
 * Fills PhotoHolder.photo from the item view by id when constructed, and nulls it on unbind.
 * Because target is cleared the first time, a second unbind throws IllegalStateException.
 */
package com.torsarex.ui.view.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class PhotoHolder_ViewBinding implements Unbinder {
  private PhotoHolder target;

  public PhotoHolder_ViewBinding(PhotoHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, so a layout mismatch fails here
    // rather than later in bind.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
  }
}
