/*
 * Hands out the BreadcrumbListener that a ViewMenuDependencies instance returns from
 * getBreadCrumber. get forwards the stored instance to the static proxyProvideConfig, so the
 * instance path and the static path share the same null check, and create is only a static way to
 * call the constructor.
 */
package com.evtetec.viewMenu.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class ConfigDependencyFactory implements dagger.internal.Factory<BreadcrumbListener> {

    private final ViewMenuDependencies component;

    public ConfigDependencyFactory(ViewMenuDependencies component) {
        this.component = component;
    }

    @Override
    public BreadcrumbListener get() {
        return proxyProvideConfig(component);
    }

    public static ConfigDependencyFactory create(ViewMenuDependencies component) {
        return new ConfigDependencyFactory(component);
    }

    public static BreadcrumbListener proxyProvideConfig(ViewMenuDependencies component) {
        // The parent's result goes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getBreadCrumber());
    }
}
