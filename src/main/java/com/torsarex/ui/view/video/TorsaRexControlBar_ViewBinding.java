/*
 * Attaches a debouncing click listener to the play/pause button found in a source view, so clicks
 * call onPlayPause on the control bar, and detaches it on unbind. unbind clears target before the
 * listener, so a second call throws IllegalStateException.
 */
package com.torsarex.ui.view.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

/**
 * Only wires the play/pause button to onPlayPause. No fields on TorsaRexControlBar are set.
 */
public final class TorsaRexControlBar_ViewBinding implements Unbinder {
  private TorsaRexControlBar target;

  /**
   * Held so unbind can reach the button, since the control bar has no field for it.
   */
  private View view7f090326;

  public TorsaRexControlBar_ViewBinding(TorsaRexControlBar target) {
    this(target, target);
  }

  public TorsaRexControlBar_ViewBinding(final TorsaRexControlBar target, View source) {
    this.target = target;

    View view;
    // Throws if video_play_pause_button is missing from the source layout.
    view = Utils.findRequiredView(source, R.id.video_play_pause_button, "method 'onPlayPause'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPause();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
