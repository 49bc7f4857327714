package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ShareNavigator;

public final class NavigationSectionFactory implements gs.d_2<ShareNavigator> {
    /**
     * Static only: returns the module's share navigator, with no inputs.
     */
    public static ShareNavigator provideNavigationSection(NavigationModule instance) {
        return gs.f_2.e(instance.shareNavigator());
    }
}
