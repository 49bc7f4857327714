/*
 * Assigns the caption panel's radio group, radio buttons and close button from a source view. It
 * attaches debouncing click listeners: the close button calls onCloseCloseCaptions and the
 * caption_panel_background view calls backgroundClick. Both listener views are kept in fields, so
 * unbind can detach them after clearing the panel's fields. The one-argument constructor uses the
 * panel as its own source; unbind works once and then throws.
 */
package com.torsarex.ui.view.video;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class TorsaRexCaptionPanel_ViewBinding implements Unbinder {
  private TorsaRexCaptionPanel target;

  /**
   * Close-button view; unbind clears whatever listener it carries at that time.
   */
  private View view7f090066;
  /**
   * Background view, which has no field on the panel and is reachable only through this reference.
   */
  private View view7f09007d;

  public TorsaRexCaptionPanel_ViewBinding(TorsaRexCaptionPanel target) {
    this(target, target);
  }

  public TorsaRexCaptionPanel_ViewBinding(final TorsaRexCaptionPanel target, View source) {
    this.target = target;

    View view;
    target.radioButtons = Utils.findRequiredViewAsType(source, R.id.button_group_captions, "field 'radioButtons'", RadioGroup.class);
    // The close button is both a field and a click target. TorsaRexCaptionPanel.bind later replaces
    // this listener with its own.
    view = Utils.findRequiredView(source, R.id.button_close_caption_panel, "field 'closeCaptionPanelButton' and method 'onCloseCloseCaptions'");
    target.closeCaptionPanelButton = view;
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseCloseCaptions();
      }
    });
    target.captionsOffButton = Utils.findRequiredViewAsType(source, R.id.button_captions_off, "field 'captionsOffButton'", RadioButton.class);
    target.captionsOnButton = Utils.findRequiredViewAsType(source, R.id.button_captions_on, "field 'captionsOnButton'", RadioButton.class);
    // Only a click target, so it is looked up but never stored on the panel.
    view = Utils.findRequiredView(source, R.id.caption_panel_background, "method 'backgroundClick'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backgroundClick();
      }
    });
  }

  @Override
  public void unbind() {
    TorsaRexCaptionPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.radioButtons = null;
    target.closeCaptionPanelButton = null;
    target.captionsOffButton = null;
    target.captionsOnButton = null;

    // Setting null here removes the close button's current listener, so if the panel's bind ran,
    // its commit listener is removed too.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
