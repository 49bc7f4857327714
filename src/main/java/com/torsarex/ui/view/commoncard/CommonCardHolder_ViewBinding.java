/*
 * Looks up the four views of a small common card under a given root and assigns them to the
 * holder's image, category, title and root fields. unbind nulls those fields once and throws if it
 * is called again.
 */
package com.torsarex.ui.view.commoncard;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class CommonCardHolder_ViewBinding implements Unbinder {
  private CommonCardHolder target;

  public CommonCardHolder_ViewBinding(CommonCardHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is of another class; root is found
    // as a plain View with no cast.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", AppCompatTextView.class);
    target.root = Utils.findRequiredView(source, R.id.feed_entry, "field 'root'");
  }

  @Override
  public void unbind() {
    CommonCardHolder target = this.target;
    // target is cleared before the fields so that a repeated unbind hits the
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.category = null;
    target.title = null;
    target.root = null;
  }
}
