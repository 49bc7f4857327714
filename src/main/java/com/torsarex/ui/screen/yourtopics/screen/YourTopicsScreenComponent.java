/*
 * Declares the your-topics screen component, which exposes the application and root singletons and
 * injects a YourTopics view.
 */
package com.torsarex.ui.screen.yourtopics.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.yourtopics.YourTopics;

public interface YourTopicsScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(YourTopics view);
}
