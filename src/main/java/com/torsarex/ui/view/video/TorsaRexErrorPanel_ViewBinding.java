/*
 * Connects the error panel's title and message text views and its close button to the panel. A tap
 * on the close button calls the panel's closeVideo. unbind undoes this wiring and may run only
 * once.
 */
package com.torsarex.ui.view.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class TorsaRexErrorPanel_ViewBinding implements Unbinder {

  private TorsaRexErrorPanel target;

  private View closeErrorPanelButton;

  public TorsaRexErrorPanel_ViewBinding(TorsaRexErrorPanel target) {
    this(target, target);
  }

  public TorsaRexErrorPanel_ViewBinding(final TorsaRexErrorPanel target, View source) {
    this.target = target;

    View view;
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.text_error_title, "field 'errorTitle'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.text_error_message, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_close_error_panel, "method 'closeVideo'");
    closeErrorPanelButton = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so closeVideo is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeVideo();
      }
    });
  }

  @Override
  public void unbind() {
    TorsaRexErrorPanel target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTitle = null;
    target.errorMessage = null;

    // The anonymous listener still holds the panel, so it is detached as well as dropped.
    closeErrorPanelButton.setOnClickListener(null);
    closeErrorPanelButton = null;
  }
}
