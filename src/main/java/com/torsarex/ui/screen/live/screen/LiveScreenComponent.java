/*
 * Live screen component exposing the root and application singletons plus injection into Live.
 */
package com.torsarex.ui.screen.live.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.live.Live;

public interface LiveScreenComponent extends ApplicationSingletons, RootSingletons {

    void inject(Live live);
}
