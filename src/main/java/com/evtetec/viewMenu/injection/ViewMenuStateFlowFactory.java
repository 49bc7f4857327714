/*
 * Resolves the EventBusSource only when get runs and hands it to the static proxyProvideStateFlow,
 * which calls the module and rejects a null Observable.
 */
package com.evtetec.viewMenu.injection;

import app.event.EventBusSource;
import app.event.Start;

/**
 * Supplies the io.reactivex.Observable<Start> made by provideDialogCancelledRelay from an EventBusSource.
 */
public final class ViewMenuStateFlowFactory implements dagger.internal.Factory<io.reactivex.Observable<Start>> {

    private final ViewMenuMviModule component;
    /**
     * Yields an EventBusSource, the only input to provideDialogCancelledRelay.
     */
    private final javax.inject.Provider<EventBusSource> viewModelProvider;

    public ViewMenuStateFlowFactory(ViewMenuMviModule component, javax.inject.Provider<EventBusSource> viewModelProvider) {
        this.component = component;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public io.reactivex.Observable<Start> get() {
        return proxyProvideStateFlow(component, viewModelProvider.get());
    }

    public static ViewMenuStateFlowFactory create(ViewMenuMviModule component, javax.inject.Provider<EventBusSource> viewModelProvider) {
        return new ViewMenuStateFlowFactory(component, viewModelProvider);
    }

    public static io.reactivex.Observable<Start> proxyProvideStateFlow(ViewMenuMviModule component, EventBusSource viewModel) {
        // The Observable of Start returned here matches the type ViewMenuViewInstanceFactory takes
        // for its stateFlowProvider. A null Observable makes checkNotNullFromProvides throw a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideDialogCancelledRelay(viewModel));
    }
}
