/*
 * Declares the show-all screen's component: root and application dependencies plus injection into
 * ShowAll.
 */
package com.torsarex.ui.screen.showall.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.showall.ShowAll;

public interface ShowAllScreenComponent extends ApplicationSingletons, RootSingletons {

  void inject(ShowAll view);

}
