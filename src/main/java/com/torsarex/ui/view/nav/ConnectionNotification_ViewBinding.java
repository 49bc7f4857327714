/*
 * Binds a ConnectionNotification's messageTextView to the TextView found under a source view, and
 * clears that field again on unbind.
 */
package com.torsarex.ui.view.nav;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class ConnectionNotification_ViewBinding implements Unbinder {
  private ConnectionNotification target;

  public ConnectionNotification_ViewBinding(ConnectionNotification target) {
    // Searches the notification itself as the root view.
    this(target, target);
  }

  public ConnectionNotification_ViewBinding(ConnectionNotification target, View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.connection_notification_textview, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectionNotification target = this.target;
    // A second unbind call throws, because the first call nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
