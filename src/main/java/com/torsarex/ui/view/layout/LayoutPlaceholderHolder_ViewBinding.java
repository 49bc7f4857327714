/*
 * Binds LayoutPlaceholderHolder's four text view fields by looking up required views in a source
 * view, and clears them again on unbind.
 */
package com.torsarex.ui.view.layout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class LayoutPlaceholderHolder_ViewBinding implements Unbinder {
  private LayoutPlaceholderHolder target;

  @UiThread
  public LayoutPlaceholderHolder_ViewBinding(LayoutPlaceholderHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, and names the field
    // in the message.
    target.parentDisplayTextView = Utils.findRequiredViewAsType(source, R.id.layout_display_textview, "field 'parentDisplayTextView'", TextView.class);
    target.positionTextView = Utils.findRequiredViewAsType(source, R.id.layout_position_textview, "field 'positionTextView'", TextView.class);
    target.modelTypeTextView = Utils.findRequiredViewAsType(source, R.id.layout_model_type_textview, "field 'modelTypeTextView'", TextView.class);
    target.layoutModelDataTextview = Utils.findRequiredViewAsType(source, R.id.layout_model_data_textview, "field 'layoutModelDataTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind finds null and throws;
    // subclasses overriding this must call it.
    LayoutPlaceholderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentDisplayTextView = null;
    target.positionTextView = null;
    target.modelTypeTextView = null;
    target.layoutModelDataTextview = null;
  }
}
