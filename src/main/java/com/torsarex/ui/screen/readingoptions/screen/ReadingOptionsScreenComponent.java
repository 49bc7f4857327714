/*
 * Exposes root and application objects inherited from ApplicationSingletons and RootSingletons,
 * and injects a ReadingOptions.
 */
package com.torsarex.ui.screen.readingoptions.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.readingoptions.ReadingOptions;

public interface ReadingOptionsScreenComponent extends ApplicationSingletons, RootSingletons {

    void inject(ReadingOptions readingOptions);
}
