package com.torsarex.ui.view.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

/**
 * Binds the cover and the date. Both must exist in source.
 */
public final class MagazineHolder_ViewBinding implements Unbinder {
  private MagazineHolder target;

  public MagazineHolder_ViewBinding(MagazineHolder target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.magazine_cover, "field 'cover'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.magazine_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    MagazineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.date = null;
  }
}
