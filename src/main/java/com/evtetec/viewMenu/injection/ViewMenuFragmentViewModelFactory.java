package com.evtetec.viewMenu.injection;

import androidx.fragment.app.Fragment;
import app.fragment.viewmodel.BreadcrumbListener;
import ui.viewmenu.ViewMenuActionProcessor;
import ui.viewmenu.ViewMenuSideEffectFactory;
import ui.viewmenu.ViewMenuViewModel;
import ui.viewmenu.ViewMenuViewState;
import ui.viewmenu.ViewMenuViewStateFactory;

/**
 * Builds the ViewMenuViewModel from seven inputs: fragment, action processor, view-state factory,
 * side-effect factory, initial view state, error handler and breadcrumb listener.
 */
public final class ViewMenuFragmentViewModelFactory implements gs.d_2<ViewMenuViewModel> {

    private final ViewMenuViewModelModule module;
    private final ws.b_2<Fragment> fragmentProvider;
    private final ws.b_2<ViewMenuActionProcessor> actionProcessorProvider;
    private final ws.b_2<ViewMenuViewStateFactory> viewStateFactoryProvider;
    private final ws.b_2<ViewMenuSideEffectFactory> sideEffectFactoryProvider;
    private final ws.b_2<ViewMenuViewState> viewStateProvider;
    /**
     * This error-handler type is the same one ViewMenuViewInstanceFactory takes, so one binding
     * can serve both.
     */
    private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;
    private final ws.b_2<BreadcrumbListener> breadcrumbListenerProvider;

    public ViewMenuFragmentViewModelFactory(ViewMenuViewModelModule module,
                                            ws.b_2<Fragment> fragmentProvider,
                                            ws.b_2<ViewMenuActionProcessor> actionProcessorProvider,
                                            ws.b_2<ViewMenuViewStateFactory> viewStateFactoryProvider,
                                            ws.b_2<ViewMenuSideEffectFactory> sideEffectFactoryProvider,
                                            ws.b_2<ViewMenuViewState> viewStateProvider,
                                            ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
                                            ws.b_2<BreadcrumbListener> breadcrumbListenerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.actionProcessorProvider = actionProcessorProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.viewStateProvider = viewStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.breadcrumbListenerProvider = breadcrumbListenerProvider;
    }

    @Override
    public ViewMenuViewModel get() {
        // Every provider is read on every call, in parameter order. Nothing is cached here, so a
        // new view model call is made each time.
        return proxyProvideFragmentViewModel(module,
                fragmentProvider.get(),
                actionProcessorProvider.get(),
                viewStateFactoryProvider.get(),
                sideEffectFactoryProvider.get(),
                viewStateProvider.get(),
                errorHandlerProvider.get(),
                breadcrumbListenerProvider.get());
    }

    public static ViewMenuFragmentViewModelFactory create(ViewMenuViewModelModule module,
                                                          ws.b_2<Fragment> fragmentProvider,
                                                          ws.b_2<ViewMenuActionProcessor> actionProcessorProvider,
                                                          ws.b_2<ViewMenuViewStateFactory> viewStateFactoryProvider,
                                                          ws.b_2<ViewMenuSideEffectFactory> sideEffectFactoryProvider,
                                                          ws.b_2<ViewMenuViewState> viewStateProvider,
                                                          ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
                                                          ws.b_2<BreadcrumbListener> breadcrumbListenerProvider) {
        return new ViewMenuFragmentViewModelFactory(module,
                fragmentProvider,
                actionProcessorProvider,
                viewStateFactoryProvider,
                sideEffectFactoryProvider,
                viewStateProvider,
                errorHandlerProvider,
                breadcrumbListenerProvider);
    }

    public static ViewMenuViewModel proxyProvideFragmentViewModel(ViewMenuViewModelModule module,
                                                                  Fragment fragmentProvider,
                                                                  ViewMenuActionProcessor actionProcessorProvider,
                                                                  ViewMenuViewStateFactory viewStateFactoryProvider,
                                                                  ViewMenuSideEffectFactory sideEffectFactoryProvider,
                                                                  ViewMenuViewState viewStateProvider,
                                                                  gt.p_2<String, Throwable, xs.m_2> errorHandlerProvider,
                                                                  BreadcrumbListener breadcrumbListenerProvider) {
        // The arguments must keep provideViewModel's parameter order. Their declared types all
        // differ, so a reordering changes what the compiler accepts, not which value lands where.
        return gs.f_2.e(
                module.provideViewModel(
                        fragmentProvider,
                        actionProcessorProvider,
                        viewStateFactoryProvider,
                        sideEffectFactoryProvider,
                        viewStateProvider,
                        errorHandlerProvider,
                        breadcrumbListenerProvider));
    }
}
