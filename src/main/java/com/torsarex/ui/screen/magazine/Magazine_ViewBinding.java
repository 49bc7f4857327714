/*
 * Binds the Magazine view's fields to views in its layout by id, after the superclass binds its
 * own fields. unbind clears these fields, then lets the superclass clear its own, and a second
 * unbind throws.
 */
package com.torsarex.ui.screen.magazine;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torsarex.mortar.ConstraintLayoutWithInfiniteGridView_ViewBinding;
import com.torsarex.ui.view.magazine.MagazineHeader;
import com.torsarex.R;

public class Magazine_ViewBinding extends ConstraintLayoutWithInfiniteGridView_ViewBinding {
  private Magazine target;

  public Magazine_ViewBinding(Magazine target) {
    this(target, target);
  }

  public Magazine_ViewBinding(Magazine target, View source) {
    super(target, source);

    this.target = target;

    // Looked up without the required check, so this field stays null when the layout has no such
    // view. The other three lookups fail with an exception when the view is missing or has the
    // wrong type.
    target.connectionError = source.findViewById(R.id.connection_error_text);
    target.magazineItems = Utils.findRequiredViewAsType(source, com.torsarex.R.id.magazine_items, "field 'magazineItems'", RecyclerView.class);
    target.sideHeader = Utils.findRequiredViewAsType(source, com.torsarex.R.id.side_header, "field 'sideHeader'", MagazineHeader.class);
    target.root = Utils.findRequiredViewAsType(source, com.torsarex.R.id.screen_magazine, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Magazine target = this.target;
    // The target is nulled at the start of unbind, so a repeat call hits this exception instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionError = null;
    target.magazineItems = null;
    target.sideHeader = null;
    target.root = null;

    super.unbind();
  }
}
