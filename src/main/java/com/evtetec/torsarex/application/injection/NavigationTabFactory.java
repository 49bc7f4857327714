/*
 * Gives static-only access to NavigationModule's searchNavigator, returning a SearchNavigator and
 * throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SearchNavigator;

public abstract class NavigationTabFactory implements dagger.internal.Factory<SearchNavigator> {
    public static SearchNavigator provideNavigationTab(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.searchNavigator());
    }
}
