package com.evtetec.viewMenu.injection;

import com.evtetec.model.core.ViewOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.viewMenu.data.ViewTapAction;
import com.evtetec.viewMenu.view.ViewMenuView;
import app.event.Start;

/**
 * Builds the ViewMenuView from the start-event source, the adapter, the androidx.savedstate.a_2
 * value and the error handler.
 */
public final class ViewMenuViewInstanceFactory implements gs.d_2<ViewMenuView> {

    private final ViewMenuViewModule module;
    /**
     * This provider's type is what ViewMenuStateFlowFactory produces.
     */
    private final ws.b_2<hs.p_2<Start>> stateFlowProvider;
    /**
     * This provider's type is what ViewMenuAdapterFactory produces.
     */
    private final ws.b_2<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> adapterProvider;
    private final ws.b_2<androidx.savedstate.a_2> savedStateProvider;
    private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

    public ViewMenuViewInstanceFactory(ViewMenuViewModule module,
                                       ws.b_2<hs.p_2<Start>> stateFlowProvider,
                                       ws.b_2<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> adapterProvider,
                                       ws.b_2<androidx.savedstate.a_2> savedStateProvider,
                                       ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
        this.module = module;
        this.stateFlowProvider = stateFlowProvider;
        this.adapterProvider = adapterProvider;
        this.savedStateProvider = savedStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ViewMenuView get() {
        // All four providers are read at call time, in this order. This class keeps no view, so
        // every get() asks provideViewMenuView again.
        return proxyProvideView(module,
                stateFlowProvider.get(),
                adapterProvider.get(),
                savedStateProvider.get(),
                errorHandlerProvider.get());
    }

    public static ViewMenuViewInstanceFactory create(ViewMenuViewModule module,
                                                     ws.b_2<hs.p_2<Start>> stateFlowProvider,
                                                     ws.b_2<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> adapterProvider,
                                                     ws.b_2<androidx.savedstate.a_2> savedStateProvider,
                                                     ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
        return new ViewMenuViewInstanceFactory(module,
                stateFlowProvider,
                adapterProvider,
                savedStateProvider,
                errorHandlerProvider);
    }

    public static ViewMenuView proxyProvideView(ViewMenuViewModule module,
                                                hs.p_2<Start> stateFlowProvider,
                                                PinwheelAdapterV2<ViewOptionSelectionState,
                                                        ViewTapAction> adapterProvider,
                                                androidx.savedstate.a_2 savedStateProvider,
                                                gt.p_2<String, Throwable, xs.m_2> errorHandlerProvider) {
        // The argument order must follow provideViewMenuView's parameter list.
        return gs.f_2.e(
                module.provideViewMenuView(stateFlowProvider,
                        adapterProvider,
                        savedStateProvider,
                        errorHandlerProvider));
    }
}
