package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.AccessibilitySettingsNavigator;

public final class NavigationBarFactory implements gs.d_2<AccessibilitySettingsNavigator> {
    /**
     * Static only: returns the module's accessibility settings navigator, with no inputs.
     */
    public static AccessibilitySettingsNavigator provideNavigationBar(NavigationModule instance) {
        return gs.f_2.e(instance.accessibilitySettingsNavigator());
    }
}
