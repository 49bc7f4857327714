/*
 * Gives static-only access to NavigationModule's accessibilitySettingsNavigator; a null
 * AccessibilitySettingsNavigator from it makes the call throw.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.AccessibilitySettingsNavigator;

public abstract class NavigationBarFactory implements dagger.internal.Factory<AccessibilitySettingsNavigator> {
    public static AccessibilitySettingsNavigator provideNavigationBar(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.accessibilitySettingsNavigator());
    }
}
