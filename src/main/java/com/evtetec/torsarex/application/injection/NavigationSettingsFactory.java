package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SettingsComposeNavigator;

public final class NavigationSettingsFactory implements gs.d_2<SettingsComposeNavigator> {
    /**
     * Static only: returns the module's Compose settings navigator, with no inputs.
     */
    public static SettingsComposeNavigator provideNavigationSettings(NavigationModule instance) {
        return gs.f_2.e(instance.settingsComposeNavigator());
    }
}
