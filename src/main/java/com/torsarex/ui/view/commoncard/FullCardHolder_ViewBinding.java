/*
 * Looks up the five views of a full card under a given root, checks that each is of the expected
 * class and assigns it to the holder; unbind releases all five fields and may run only once.
 * Unlike the common card binding, it keeps no root view but adds the action icon and action text.
 */
package com.torsarex.ui.view.commoncard;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class FullCardHolder_ViewBinding implements Unbinder {
  private FullCardHolder target;

  public FullCardHolder_ViewBinding(FullCardHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", AppCompatTextView.class);
    // The action pair is required: a layout without action_icon or action_text makes construction
    // throw.
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'actionIcon'", ImageView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FullCardHolder target = this.target;
    // Nulling this.target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.category = null;
    target.title = null;
    target.actionIcon = null;
    target.actionText = null;
  }
}
