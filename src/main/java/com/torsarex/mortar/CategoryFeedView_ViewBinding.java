/*
 * Binds a CategoryFeedView to the views of its inflated layout in Butter Knife style. The
 * constructor looks up the error text, error image and RecyclerView by id, casting each and
 * throwing if one is missing, and reads the top navigation padding in pixels. The one-argument
 * form searches the view itself for these ids. unbind nulls the three view references, while the
 * int padding keeps its value.
 */
package com.torsarex.mortar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class CategoryFeedView_ViewBinding implements Unbinder {
  private CategoryFeedView target;

  @UiThread public CategoryFeedView_ViewBinding(CategoryFeedView target) {
    this(target, target);
  }

  @UiThread
  public CategoryFeedView_ViewBinding(CategoryFeedView target, View source) {
    this.target = target;

    target.connectionErrorText = Utils.findRequiredViewAsType(source, R.id.connection_error_text, "field 'connectionErrorText'", TextView.class);
    // These ids come from com.torsarex.R while the first comes from the imported R class. All must
    // resolve to views in the same inflated layout.
    target.connectionErrorImage = Utils.findRequiredViewAsType(source, com.torsarex.R.id.connection_error_image, "field 'connectionErrorImage'", ImageView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, com.torsarex.R.id.content_recyclerview, "field 'contentRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    // getDimensionPixelSize rounds the dimension to whole pixels.
    target.feedTopNavPadding = context.getResources().getDimensionPixelSize(com.torsarex.R.dimen.feed_top_nav_padding);
  }

  @Override public void unbind() {
    CategoryFeedView target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionErrorText = null;
    target.connectionErrorImage = null;
    target.contentRecyclerView = null;
  }
}
