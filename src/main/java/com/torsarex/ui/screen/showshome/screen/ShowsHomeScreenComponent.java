/*
 * Lists what the shows home component exposes: both inherited singleton sets plus injection into
 * ShowsHome.
 */
package com.torsarex.ui.screen.showshome.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.showshome.ShowsHome;

public interface ShowsHomeScreenComponent extends ApplicationSingletons,
  RootSingletons {

  void inject(ShowsHome showsHome);
}
