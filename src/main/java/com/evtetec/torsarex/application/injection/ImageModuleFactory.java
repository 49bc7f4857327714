/*
 * Supplies a NavigationSubcomponent by passing a NavigationSubcomponent.Builder to
 * ApplicationModule's provideNavigationSubcomponent. get() resolves the builder, and the static
 * method makes the call.
 */
package com.evtetec.torsarex.application.injection;

public final class ImageModuleFactory implements dagger.internal.Factory<NavigationSubcomponent> {
    private final ApplicationModule module;
    private final javax.inject.Provider<NavigationSubcomponent.Builder> builderProvider;

    public ImageModuleFactory(
            ApplicationModule module,
            javax.inject.Provider<NavigationSubcomponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static ImageModuleFactory create(
            ApplicationModule module,
            javax.inject.Provider<NavigationSubcomponent.Builder> builderProvider) {
        return new ImageModuleFactory(module, builderProvider);
    }

    /**
     * If provideNavigationSubcomponent returns null, checkNotNullFromProvides throws, so callers
     * never receive a null subcomponent.
     */
    public static NavigationSubcomponent proxyProvideImageModule(
            ApplicationModule instance,
            NavigationSubcomponent.Builder subcomponent) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigationSubcomponent(subcomponent));
    }

    @Override
    public NavigationSubcomponent get() {
        // The builder Provider is resolved on each call.
        return proxyProvideImageModule(module, builderProvider.get());
    }
}
