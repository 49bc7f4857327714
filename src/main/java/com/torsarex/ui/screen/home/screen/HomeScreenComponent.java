/*
 * Inherits ApplicationSingletons and RootSingletons and adds inject(Home) for filling a Home
 * view's members.
 */
package com.torsarex.ui.screen.home.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.home.Home;

public interface HomeScreenComponent extends ApplicationSingletons, RootSingletons {

  void inject(Home view);
}
