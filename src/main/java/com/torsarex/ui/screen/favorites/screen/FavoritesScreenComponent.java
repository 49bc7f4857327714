/*
 * Screen component contract: inherits the ApplicationSingletons and RootSingletons accessors, plus
 * injecting a Favorites.
 */
package com.torsarex.ui.screen.favorites.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.favorites.Favorites;

public interface FavoritesScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(Favorites favorites);
}
