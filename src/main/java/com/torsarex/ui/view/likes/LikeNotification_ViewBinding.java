/*
 * Binds LikeNotification's notificationTextView to the like_notification_textview view found under
 * a source view, which defaults to the target itself, and clears the field on unbind.
 */
package com.torsarex.ui.view.likes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.util.TypographicTextView;

public class LikeNotification_ViewBinding implements Unbinder {
  private LikeNotification target;

  public LikeNotification_ViewBinding(LikeNotification target) {
    this(target, target);
  }

  public LikeNotification_ViewBinding(LikeNotification target, View source) {
    this.target = target;

    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.like_notification_textview, "field 'notificationTextView'", TypographicTextView.class);
  }

  @Override
  public void unbind() {
    LikeNotification target = this.target;
    // A second unbind throws IllegalStateException because the first one drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTextView = null;
  }
}
