/*
 * Forwards the PaywallActivityNavigator held by VideoPlayerDependencies as an injectable binding.
 * Each get() reads getPaywallNavigator again, with no caching here, and a null value raises an
 * exception through checkNotNullFromProvides.
 */
package com.evtetec.media.video.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

public final class NavigatorFactory2 implements dagger.internal.Factory<PaywallActivityNavigator> {
    private final VideoPlayerDependencies dependencies;

    public NavigatorFactory2(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static NavigatorFactory2 create(VideoPlayerDependencies dependencies) {
        return new NavigatorFactory2(dependencies);
    }

    public static PaywallActivityNavigator provideNavigator(VideoPlayerDependencies dependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getPaywallNavigator());
    }

    @Override
    public PaywallActivityNavigator get() {
        return provideNavigator(dependencies);
    }
}
