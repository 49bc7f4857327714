package com.evtetec.viewMenu.injection;

import app.event.EventBusSource;
import app.event.Start;

/**
 * Supplies the hs.p_2<Start> made by provideDialogCancelledRelay from an EventBusSource.
 */
public final class ViewMenuStateFlowFactory implements gs.d_2<hs.p_2<Start>> {

    private final ViewMenuMviModule component;
    private final ws.b_2<EventBusSource> viewModelProvider;

    public ViewMenuStateFlowFactory(ViewMenuMviModule component, ws.b_2<EventBusSource> viewModelProvider) {
        this.component = component;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public hs.p_2<Start> get() {
        // The EventBusSource is fetched per call, so each get() builds from whatever the provider
        // returns then.
        return proxyProvideStateFlow(component, viewModelProvider.get());
    }

    public static ViewMenuStateFlowFactory create(ViewMenuMviModule component, ws.b_2<EventBusSource> viewModelProvider) {
        return new ViewMenuStateFlowFactory(component, viewModelProvider);
    }

    public static hs.p_2<Start> proxyProvideStateFlow(ViewMenuMviModule component, EventBusSource viewModel) {
        return gs.f_2.e(component.provideDialogCancelledRelay(viewModel));
    }
}
