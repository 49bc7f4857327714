/*
 * Gives static-only access to NavigationModule's settingsNavigator, returning a SettingsNavigator
 * and throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SettingsNavigator;

public abstract class NavigationMenuFactory implements dagger.internal.Factory<SettingsNavigator> {
    public static SettingsNavigator provideNavigationMenu(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.settingsNavigator());
    }
}
