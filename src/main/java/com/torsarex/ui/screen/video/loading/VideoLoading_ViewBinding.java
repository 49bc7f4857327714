/*
 * Looks up the spinner and error panel by id in a source view and assigns them to a VideoLoading's
 * fields; unbind sets both back to null.
 */
package com.torsarex.ui.screen.video.loading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.video.TorsaRexErrorPanel;

public class VideoLoading_ViewBinding implements Unbinder {
  private VideoLoading target;

  public VideoLoading_ViewBinding(VideoLoading target) {
    // With one argument the view acts as its own source, so ids are searched among its own
    // descendants.
    this(target, target);
  }

  public VideoLoading_ViewBinding(VideoLoading target, View source) {
    this.target = target;

    // A required view that is not found causes an exception naming the field, instead of leaving
    // the field null.
    target.spinner = Utils.findRequiredView(source, R.id.loading_spinner, "field 'spinner'");
    target.errorPanel = Utils.findRequiredViewAsType(source, com.torsarex.R.id.video_error_popup, "field 'errorPanel'", TorsaRexErrorPanel.class);
  }

  @Override
  public void unbind() {
    VideoLoading target = this.target;
    // Clearing the target first makes a second unbind throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.errorPanel = null;
  }
}
