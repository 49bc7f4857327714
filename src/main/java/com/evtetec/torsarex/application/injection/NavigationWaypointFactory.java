/*
 * Gives static-only access to NavigationModule's manageSubscriptionNavigator, returning a
 * ManageSubscriptionNavigator and throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ManageSubscriptionNavigator;

public abstract class NavigationWaypointFactory implements dagger.internal.Factory<ManageSubscriptionNavigator> {
    public static ManageSubscriptionNavigator provideNavigationWaypoint(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.manageSubscriptionNavigator());
    }
}
