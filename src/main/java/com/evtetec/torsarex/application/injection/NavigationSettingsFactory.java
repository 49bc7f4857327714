/*
 * Gives static-only access to NavigationModule's settingsComposeNavigator, returning a
 * SettingsComposeNavigator and throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SettingsComposeNavigator;

public abstract class NavigationSettingsFactory implements dagger.internal.Factory<SettingsComposeNavigator> {
    public static SettingsComposeNavigator provideNavigationSettings(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.settingsComposeNavigator());
    }
}
