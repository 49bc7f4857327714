package com.torsarex.ui.screen.showshome.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.showshome.ShowsHome;

/**
 * Exposes the parent singletons together with injection into ShowsHome.
 */
public interface ShowsHomeScreenComponent extends TorsaRexApp.Singletons,
  RootActivity.Singletons {

  /**
   * Sets the presenter and navigation presenter fields of showsHome.
   */
  void inject(ShowsHome showsHome);
}
