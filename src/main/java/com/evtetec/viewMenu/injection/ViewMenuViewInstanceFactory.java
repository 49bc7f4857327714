/*
 * Resolves four inputs only when get runs and passes them, in a fixed order, to
 * provideViewMenuView on the held ViewMenuViewModule through the static proxyProvideView. The
 * start-event Observable and the adapter match the types of ViewMenuStateFlowFactory and
 * ViewMenuAdapterFactory in this package. create keeps the providers unresolved until get is
 * called.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.model.core.ViewOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.viewMenu.data.ViewTapAction;
import com.evtetec.viewMenu.view.ViewMenuView;
import app.event.Start;

/**
 * Builds the ViewMenuView from the start-event source, the adapter, the androidx.savedstate.SavedStateRegistry
 * value and the error handler.
 */
public final class ViewMenuViewInstanceFactory implements dagger.internal.Factory<ViewMenuView> {

    private final ViewMenuViewModule module;
    /**
     * Yields the Observable of Start events; its type matches what ViewMenuStateFlowFactory builds
     * from an EventBusSource.
     */
    private final javax.inject.Provider<io.reactivex.Observable<Start>> stateFlowProvider;
    /**
     * Its type matches ViewMenuAdapterFactory, which builds the adapter from a DiffUtil callback.
     */
    private final javax.inject.Provider<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> adapterProvider;
    /**
     * Yields the androidx.savedstate.SavedStateRegistry that is handed third to
     * provideViewMenuView.
     */
    private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider;
    /**
     * The error handler takes a String and a Throwable and returns kotlin.Unit, the same type
     * ViewMenuFragmentViewModelFactory passes to provideViewModel.
     */
    private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

    public ViewMenuViewInstanceFactory(ViewMenuViewModule module,
                                       javax.inject.Provider<io.reactivex.Observable<Start>> stateFlowProvider,
                                       javax.inject.Provider<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> adapterProvider,
                                       javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
                                       javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
        this.module = module;
        this.stateFlowProvider = stateFlowProvider;
        this.adapterProvider = adapterProvider;
        this.savedStateProvider = savedStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ViewMenuView get() {
        // The providers are queried left to right in field order: Observable, adapter, registry,
        // error handler. An exception from one stops the later calls and the module call.
        return proxyProvideView(module,
                stateFlowProvider.get(),
                adapterProvider.get(),
                savedStateProvider.get(),
                errorHandlerProvider.get());
    }

    public static ViewMenuViewInstanceFactory create(ViewMenuViewModule module,
                                                     javax.inject.Provider<io.reactivex.Observable<Start>> stateFlowProvider,
                                                     javax.inject.Provider<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> adapterProvider,
                                                     javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
                                                     javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
        return new ViewMenuViewInstanceFactory(module,
                stateFlowProvider,
                adapterProvider,
                savedStateProvider,
                errorHandlerProvider);
    }

    /**
     * Callers that already hold the four values can call this directly and skip the providers; the
     * arguments reach provideViewMenuView in the same order as these parameters.
     */
    public static ViewMenuView proxyProvideView(ViewMenuViewModule module,
                                                io.reactivex.Observable<Start> stateFlowProvider,
                                                PinwheelAdapterV2<ViewOptionSelectionState,
                                                        ViewTapAction> adapterProvider,
                                                androidx.savedstate.SavedStateRegistry savedStateProvider,
                                                kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandlerProvider) {
        // A null ViewMenuView makes checkNotNullFromProvides throw a NullPointerException instead
        // of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideViewMenuView(stateFlowProvider,
                        adapterProvider,
                        savedStateProvider,
                        errorHandlerProvider));
    }
}
