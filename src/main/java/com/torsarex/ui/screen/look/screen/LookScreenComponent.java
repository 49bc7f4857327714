/*
 * Component contract that injects a Look and exposes the application and root singletons.
 */
package com.torsarex.ui.screen.look.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.look.Look;

public interface LookScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(Look look);
}
