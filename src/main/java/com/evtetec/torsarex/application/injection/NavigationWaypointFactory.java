package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ManageSubscriptionNavigator;

public final class NavigationWaypointFactory implements gs.d_2<ManageSubscriptionNavigator> {
    /**
     * Static only: the navigator comes straight from the module, with no inputs.
     */
    public static ManageSubscriptionNavigator provideNavigationWaypoint(NavigationModule instance) {
        return gs.f_2.e(instance.manageSubscriptionNavigator());
    }
}
