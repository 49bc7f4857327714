package com.torsarex.ui.screen.shows.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.shows.Shows;

/**
 * Exposes the app and root activity singletons to the Shows screen, plus injection of its view
 * (ShowsTablet injects as the Shows it extends).
 */
public interface ShowsScreenComponent extends ApplicationSingletons, RootSingletons {

  void inject(Shows shows);
}
