/*
 * Component contract that exposes the shared objects of both parent interfaces and can inject a
 * Credits view.
 */
package com.torsarex.ui.screen.credits.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.credits.Credits;

public interface CreditsScreenComponent extends ApplicationSingletons, RootSingletons {

    void inject(Credits credits);
}
