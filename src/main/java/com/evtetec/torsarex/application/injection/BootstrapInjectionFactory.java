package com.evtetec.torsarex.application.injection;

import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;

/**
 * Assembles BootstrapDependencies from the module plus seven separately provided inputs.
 */
public final class BootstrapInjectionFactory implements gs.d_2<BootstrapDependencies> {
    private final BootstrapModule module;
    private final ws.b_2<TelemetryComponent> bootstrapProvider;
    private final ws.b_2<ServiceSubcomponent> dataProvider;
    private final ws.b_2<r7.d_2> cardProvider;
    private final ws.b_2<r7.c_2> imageProvider;
    private final ws.b_2<DeeplinkResolver> viewModelProvider;
    private final ws.b_2<ApplicationVersionCheckService> adapterProvider;
    private final ws.b_2<gt.a_2<xs.m_2>> listenerProvider;

    public BootstrapInjectionFactory(
            BootstrapModule module,
            ws.b_2<TelemetryComponent> bootstrapProvider,
            ws.b_2<ServiceSubcomponent> dataProvider,
            ws.b_2<r7.d_2> cardProvider,
            ws.b_2<r7.c_2> imageProvider,
            ws.b_2<DeeplinkResolver> viewModelProvider,
            ws.b_2<ApplicationVersionCheckService> adapterProvider,
            ws.b_2<gt.a_2<xs.m_2>> listenerProvider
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

    public static BootstrapInjectionFactory create(
            BootstrapModule module,
            ws.b_2<TelemetryComponent> bootstrapProvider,
            ws.b_2<ServiceSubcomponent> dataProvider,
            ws.b_2<r7.d_2> cardProvider,
            ws.b_2<r7.c_2> imageProvider,
            ws.b_2<DeeplinkResolver> viewModelProvider,
            ws.b_2<ApplicationVersionCheckService> adapterProvider,
            ws.b_2<gt.a_2<xs.m_2>> listenerProvider
    ) {
        return new BootstrapInjectionFactory(module, bootstrapProvider, dataProvider, cardProvider, imageProvider, viewModelProvider, adapterProvider, listenerProvider);
    }

    /**
     * Arguments must reach provideBootstrapComponent in this exact order. All seven types differ,
     * so a swapped pair fails to compile instead of miswiring.
     */
    public static BootstrapDependencies proxyProvideBootstrapInjection(
            BootstrapModule instance,
            TelemetryComponent bootstrap,
            ServiceSubcomponent data,
            r7.d_2 card,
            r7.c_2 image,
            DeeplinkResolver viewModel,
            ApplicationVersionCheckService adapter,
            gt.a_2<xs.m_2> listener
    ) {
        return gs.f_2.e(instance.provideBootstrapComponent(bootstrap, data, card, image, viewModel, adapter, listener));
    }

    @Override
    public BootstrapDependencies get() {
        // Java evaluates arguments left to right, so the providers are queried in declaration
        // order. This class keeps none of the results, so every get() runs the module method
        // again.
        return proxyProvideBootstrapInjection(module, bootstrapProvider.get(), dataProvider.get(), cardProvider.get(), imageProvider.get(), viewModelProvider.get(), adapterProvider.get(), listenerProvider.get());
    }
}
