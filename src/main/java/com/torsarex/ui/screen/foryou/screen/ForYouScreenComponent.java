/*
 * Declares the screen graph: root and application singleton accessors, plus member injection into
 * ForYou.
 */
package com.torsarex.ui.screen.foryou.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.foryou.ForYou;

public interface ForYouScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(ForYou forYou);
}
