/*
 * Exposes the application and root singletons, and injects a Show view.
 */
package com.torsarex.ui.screen.show.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.show.Show;

public interface ShowScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(Show view);
}
