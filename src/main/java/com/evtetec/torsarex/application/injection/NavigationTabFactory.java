package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SearchNavigator;

public final class NavigationTabFactory implements gs.d_2<SearchNavigator> {
    /**
     * Static only: returns the module's search navigator, with no other inputs.
     */
    public static SearchNavigator provideNavigationTab(NavigationModule instance) {
        return gs.f_2.e(instance.searchNavigator());
    }
}
