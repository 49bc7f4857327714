/*
 * Extends the shows view binding so that, after the base class binds its own fields, it also reads
 * the feed side margin dimension in whole pixels into the tablet view.
 */
package com.torsarex.ui.screen.showstablet;

import androidx.annotation.UiThread;
import android.view.View;

import com.torsarex.R;
import com.torsarex.ui.screen.shows.Shows_ViewBinding;

public class ShowsTablet_ViewBinding extends Shows_ViewBinding {
  @UiThread
  public ShowsTablet_ViewBinding(ShowsTablet target) {
    this(target, target);
  }

  @UiThread
  public ShowsTablet_ViewBinding(ShowsTablet target, View source) {
    super(target, source);

    target.feedSideMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.shows_feed_side_margin);
  }
}
