/*
 * Supplies a BrowserActivityNavigator from getBrowserNavigator on the VideoPlayerDependencies
 * object given at construction.
 */
package com.evtetec.media.video.injection;

import com.evtetec.navigation.BrowserActivityNavigator;

public final class NavigatorFactory implements dagger.internal.Factory<BrowserActivityNavigator> {
    private final VideoPlayerDependencies dependencies;
    public NavigatorFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static NavigatorFactory create(VideoPlayerDependencies dependencies) {
        return new NavigatorFactory(dependencies);
    }
    /**
     * Returns getBrowserNavigator as is; unlike most providers here, the result is not passed
     * through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static BrowserActivityNavigator provideNavigator(VideoPlayerDependencies instance) {
        return instance.getBrowserNavigator();
    }
    @Override
    public BrowserActivityNavigator get() {
        // Every get() queries the dependencies object again, so any reuse of one navigator
        // instance depends on VideoPlayerDependencies.
        return provideNavigator(dependencies);
    }
}
