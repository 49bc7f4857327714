/*
 * Component contract that exposes the root and application singletons and injects Search views.
 */
package com.torsarex.ui.screen.search.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.search.Search;

public interface SearchScreenComponent extends ApplicationSingletons, RootSingletons {

  void inject(Search search);
}
