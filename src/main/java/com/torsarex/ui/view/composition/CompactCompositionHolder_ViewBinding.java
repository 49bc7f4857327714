/*
 * Adds the rating footer to CompositionHolder's bindings. The parent binding runs first, then the
 * footer is looked up; unbind clears the footer before delegating upward.
 */
package com.torsarex.ui.view.composition;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;

public class CompactCompositionHolder_ViewBinding extends CompositionHolder_ViewBinding {
  private CompactCompositionHolder target;

  @UiThread
  public CompactCompositionHolder_ViewBinding(CompactCompositionHolder target, View source) {
    super(target, source);

    this.target = target;

    // Required, so a layout without rating_footer makes construction throw.
    target.ratingFooter = Utils.findRequiredViewAsType(source, R.id.rating_footer, "field 'ratingFooter'", TextView.class);
  }

  @Override
  public void unbind() {
    CompactCompositionHolder target = this.target;
    // Blocks a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingFooter = null;

    super.unbind();
  }
}
