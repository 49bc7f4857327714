/*
 * Declares what the history screen component exposes through both parent interfaces, plus
 * injection into a History.
 */
package com.torsarex.ui.screen.history.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.history.History;

public interface HistoryScreenComponent extends ApplicationSingletons, RootSingletons {

  void inject(History target);
}
