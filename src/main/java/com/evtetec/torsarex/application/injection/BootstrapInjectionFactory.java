/*
 * Builds BootstrapDependencies from seven inputs through BootstrapModule's
 * provideBootstrapComponent. The inputs are a TelemetryComponent, the ServiceSubcomponent, an
 * ItemListener, a LaunchResultSource, a DeeplinkResolver, an ApplicationVersionCheckService and a
 * no-argument Kotlin callback. Each input is held as a Provider, and get() resolves all seven
 * before forwarding them with the module. The field and parameter names do not follow the types
 * they carry: for example, bootstrapProvider holds the TelemetryComponent and cardProvider holds
 * the ItemListener. Match the inputs by type and position, not by name.
 */
package com.evtetec.torsarex.application.injection;

import bootstrap.ItemListener;
import bootstrap.LaunchResultSource;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;

public final class BootstrapInjectionFactory implements dagger.internal.Factory<BootstrapDependencies> {
    private final BootstrapModule module;
    private final javax.inject.Provider<TelemetryComponent> bootstrapProvider;
    private final javax.inject.Provider<ServiceSubcomponent> dataProvider;
    private final javax.inject.Provider<ItemListener> cardProvider;
    private final javax.inject.Provider<LaunchResultSource> imageProvider;
    private final javax.inject.Provider<DeeplinkResolver> viewModelProvider;
    private final javax.inject.Provider<ApplicationVersionCheckService> adapterProvider;
    /**
     * Function0<Unit> is Kotlin's type for a callback that takes no arguments. The Provider yields
     * the callback object, which is passed on as a value and is not invoked here.
     */
    private final javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> listenerProvider;

    public BootstrapInjectionFactory(
            BootstrapModule module,
            javax.inject.Provider<TelemetryComponent> bootstrapProvider,
            javax.inject.Provider<ServiceSubcomponent> dataProvider,
            javax.inject.Provider<ItemListener> cardProvider,
            javax.inject.Provider<LaunchResultSource> imageProvider,
            javax.inject.Provider<DeeplinkResolver> viewModelProvider,
            javax.inject.Provider<ApplicationVersionCheckService> adapterProvider,
            javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> listenerProvider
    ) {
        this.module = module;
        this.bootstrapProvider = bootstrapProvider;
        this.dataProvider = dataProvider;
        this.cardProvider = cardProvider;
        this.imageProvider = imageProvider;
        this.viewModelProvider = viewModelProvider;
        this.adapterProvider = adapterProvider;
        this.listenerProvider = listenerProvider;
    }

    /**
     * Static counterpart of the constructor, so generated wiring can create the factory without
     * calling new.
     */
    public static BootstrapInjectionFactory create(
            BootstrapModule module,
            javax.inject.Provider<TelemetryComponent> bootstrapProvider,
            javax.inject.Provider<ServiceSubcomponent> dataProvider,
            javax.inject.Provider<ItemListener> cardProvider,
            javax.inject.Provider<LaunchResultSource> imageProvider,
            javax.inject.Provider<DeeplinkResolver> viewModelProvider,
            javax.inject.Provider<ApplicationVersionCheckService> adapterProvider,
            javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> listenerProvider
    ) {
        return new BootstrapInjectionFactory(module, bootstrapProvider, dataProvider, cardProvider, imageProvider, viewModelProvider, adapterProvider, listenerProvider);
    }

    /**
     * The arguments reach provideBootstrapComponent in the same order they arrive here. If the
     * module returns null, checkNotNullFromProvides throws.
     */
    public static BootstrapDependencies proxyProvideBootstrapInjection(
            BootstrapModule instance,
            TelemetryComponent bootstrap,
            ServiceSubcomponent data,
            ItemListener card,
            LaunchResultSource image,
            DeeplinkResolver viewModel,
            ApplicationVersionCheckService adapter,
            kotlin.jvm.functions.Function0<kotlin.Unit> listener
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBootstrapComponent(bootstrap, data, card, image, viewModel, adapter, listener));
    }

    @Override
    public BootstrapDependencies get() {
        // All seven Providers are asked again on every call, so each get() runs
        // provideBootstrapComponent once more with freshly resolved inputs.
        return proxyProvideBootstrapInjection(module, bootstrapProvider.get(), dataProvider.get(), cardProvider.get(), imageProvider.get(), viewModelProvider.get(), adapterProvider.get(), listenerProvider.get());
    }
}
