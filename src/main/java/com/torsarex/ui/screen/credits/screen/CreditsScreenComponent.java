package com.torsarex.ui.screen.credits.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.credits.Credits;

/**
 * Adds Credits field injection to the app and activity singletons.
 */
public interface CreditsScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {

    void inject(Credits credits);
}
