package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SettingsNavigator;

public final class NavigationMenuFactory implements gs.d_2<SettingsNavigator> {
    /**
     * Static only: returns the module's settings navigator, needing no inputs.
     */
    public static SettingsNavigator provideNavigationMenu(NavigationModule instance) {
        return gs.f_2.e(instance.settingsNavigator());
    }
}
