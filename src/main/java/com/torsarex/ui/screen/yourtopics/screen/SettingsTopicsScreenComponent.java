/*
 * Component contract for the settings-topics screen: it inherits both singleton interfaces'
 * accessors and adds injection into SettingsTopics.
 */
package com.torsarex.ui.screen.yourtopics.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.yourtopics.SettingsTopics;

public interface SettingsTopicsScreenComponent
    extends ApplicationSingletons, RootSingletons {

  void inject(SettingsTopics settingsTopics);
}
