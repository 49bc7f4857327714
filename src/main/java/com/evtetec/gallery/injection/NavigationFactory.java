/*
 * Supplies the PaywallActivityNavigator that getPaywallNavigator on the held
 * ImageGalleryDependencies returns, with a fresh call on each get().
 */
package com.evtetec.gallery.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

public final class NavigationFactory implements dagger.internal.Factory<PaywallActivityNavigator> {
    private final ImageGalleryDependencies component;

    public NavigationFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static NavigationFactory create(ImageGalleryDependencies component) {
        return new NavigationFactory(component);
    }

    /**
     * Static form that get() uses. checkNotNullFromProvides throws a NullPointerException on a
     * null navigator and returns any other value unchanged.
     */
    public static PaywallActivityNavigator proxyProvideNavigation(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
    }

    @Override
    public PaywallActivityNavigator get() {
        return proxyProvideNavigation(component);
    }
}
