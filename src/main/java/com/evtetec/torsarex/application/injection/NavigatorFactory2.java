/*
 * Gives static-only access to NavigationModule's almeTroNavigator, returning an AlmeTroNavigator
 * and throwing if it is null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.AlmeTroNavigator;

public abstract class NavigatorFactory2 implements dagger.internal.Factory<AlmeTroNavigator> {
    public static AlmeTroNavigator provideNavigator(NavigationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.almeTroNavigator());
    }
}
