/*
 * Connects Video's view fields to child views in its layout with Butter Knife and clears them
 * again on unbind. The constructor looks up six views by id under the source view and casts each
 * to its field type. unbind then nulls those fields and marks the binding spent.
 */
package com.torsarex.ui.screen.video;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.video.TorsaRexCaptionPanel;
import com.torsarex.ui.view.video.TorsaRexControlBar;
import com.torsarex.ui.view.video.TorsaRexVideoHeaderView;
import com.garlavo.media.control.impl.CommonVideoController;
import com.garlavo.media.control.impl.CommonVideoView;

public final class Video_ViewBinding implements Unbinder {
  private Video target;

  public Video_ViewBinding(Video target) {
    // Uses the Video itself as the view to search, for when the layout is inflated into the Video.
    this(target, target);
  }

  public Video_ViewBinding(Video target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type, so a layout change fails here at bind time.
    target.background = Utils.findRequiredViewAsType(source, R.id.m_background_panel, "field 'background'", ViewGroup.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CommonVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", CommonVideoController.class);
    target.controlBar = Utils.findRequiredViewAsType(source, R.id.torsarex_control_bar, "field 'controlBar'", TorsaRexControlBar.class);
    target.captionPanel = Utils.findRequiredViewAsType(source, R.id.video_caption_popup, "field 'captionPanel'", TorsaRexCaptionPanel.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.torsarex_video_header, "field 'headerView'", TorsaRexVideoHeaderView.class);
  }

  @Override
  public void unbind() {
    Video target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding holds no reference to the view
    // afterward.
    this.target = null;

    target.background = null;
    target.videoView = null;
    target.videoController = null;
    target.controlBar = null;
    target.captionPanel = null;
    target.headerView = null;
  }
}
