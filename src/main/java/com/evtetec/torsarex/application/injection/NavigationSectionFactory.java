/*
 * Gives static-only access to NavigationModule's shareNavigator, returning a ShareNavigator and
 * throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ShareNavigator;

public abstract class NavigationSectionFactory implements dagger.internal.Factory<ShareNavigator> {
    public static ShareNavigator provideNavigationSection(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.shareNavigator());
    }
}
