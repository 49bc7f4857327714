/*
 * Declares the Watch screen component: root and application singletons, plus injection into Watch
 * views.
 */
package com.torsarex.ui.screen.watch.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.watch.Watch;

public interface WatchScreenComponent extends ApplicationSingletons, RootSingletons {

    void inject(Watch watchView);
}
