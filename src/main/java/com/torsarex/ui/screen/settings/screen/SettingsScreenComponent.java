/*
 * Combines ApplicationSingletons and RootSingletons and adds a method that fills a Settings
 * fragment's injected members.
 */
package com.torsarex.ui.screen.settings.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.settings.Settings;

public interface SettingsScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(Settings fragment);
}
