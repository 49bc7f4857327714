package com.torsarex.ui.screen.explore.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.explore.Explore;

/**
 * Exposes the app-wide and activity-wide singletons, plus Explore injection.
 */
public interface ExploreScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {
    void inject(Explore explore);
}
