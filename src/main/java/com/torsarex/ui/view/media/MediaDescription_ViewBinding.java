/*
 * ButterKnife binding for MediaDescription: it finds the description, "more" and "less" views and
 * attaches a debounced click listener to the photo_description view that calls onResize. The
 * one-argument constructor uses the custom view itself as both target and source. unbind clears
 * the fields, removes the click listener and drops the saved clicked view.
 */
package com.torsarex.ui.view.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class MediaDescription_ViewBinding implements Unbinder {
  private MediaDescription target;

  /**
   * The clicked view is kept so unbind can remove its listener.
   */
  private View photoDescription;

  @UiThread
  public MediaDescription_ViewBinding(MediaDescription target) {
    this(target, target);
  }

  @UiThread
  public MediaDescription_ViewBinding(final MediaDescription target, View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.text_media_description, "field 'description'",
      TextView.class);
    target.more = Utils.findRequiredView(source, R.id.text_media_description_more, "field 'more'");
    target.less = Utils.findRequiredView(source, R.id.text_media_description_less, "field 'less'");
    // The message names the method, so a missing view reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.photo_description, "method 'onResize'");
    photoDescription = view;
    // The debouncing listener drops rapid repeat clicks, so one tap toggles the state once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onResize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.description = null;
    target.more = null;
    target.less = null;

    // Removing the listener stops later clicks from calling onResize on a target whose fields are
    // now null.
    photoDescription.setOnClickListener(null);
    photoDescription = null;
  }
}
