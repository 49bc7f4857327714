package com.torsarex.ui.screen.live.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.live.Live;

/**
 * Adds injection of Live to both inherited Singletons accessor sets.
 */
public interface LiveScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {

    void inject(Live live);
}
