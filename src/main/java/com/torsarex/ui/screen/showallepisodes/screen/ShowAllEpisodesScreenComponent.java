/*
 * Exposes the parent's application and root bindings and lets a ShowAllEpisodes view be injected.
 */
package com.torsarex.ui.screen.showallepisodes.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.showallepisodes.ShowAllEpisodes;

public interface ShowAllEpisodesScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(ShowAllEpisodes view);
}
