/*
 * Explore component contract: inject(Explore) plus the accessors inherited from both singleton
 * interfaces.
 */
package com.torsarex.ui.screen.explore.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.explore.Explore;

public interface ExploreScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(Explore explore);
}
