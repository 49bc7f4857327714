/*
 * Assembles the ViewMenuViewModel by handing seven collaborators to provideViewModel on the held
 * ViewMenuViewModelModule. Each collaborator comes from its own provider and is fetched only when
 * get runs, so building the factory builds none of them. get resolves all seven and passes them to
 * the static proxyProvideFragmentViewModel, which calls the module and rejects a null result.
 * create is a static way to call the constructor with the same eight arguments.
 */
package com.evtetec.viewMenu.injection;

import androidx.fragment.app.Fragment;
import app.fragment.viewmodel.BreadcrumbListener;
import ui.viewmenu.ViewMenuActionProcessor;
import ui.viewmenu.ViewMenuSideEffectFactory;
import ui.viewmenu.ViewMenuViewModel;
import ui.viewmenu.ViewMenuViewState;
import ui.viewmenu.ViewMenuViewStateFactory;

public final class ViewMenuFragmentViewModelFactory implements dagger.internal.Factory<ViewMenuViewModel> {

    private final ViewMenuViewModelModule module;
    /**
     * Supplies the Fragment that is passed first to provideViewModel; the value is whatever this
     * provider yields at the moment get runs.
     */
    private final javax.inject.Provider<Fragment> fragmentProvider;
    private final javax.inject.Provider<ViewMenuActionProcessor> actionProcessorProvider;
    /**
     * Yields a ViewMenuViewStateFactory, the type ViewMenuRouterProviderFactory in this package
     * supplies, and is distinct from viewStateProvider below, which yields a single
     * ViewMenuViewState.
     */
    private final javax.inject.Provider<ViewMenuViewStateFactory> viewStateFactoryProvider;
    /**
     * Its type matches what ViewMenuStateProviderFactory in this package supplies.
     */
    private final javax.inject.Provider<ViewMenuSideEffectFactory> sideEffectFactoryProvider;
    /**
     * Yields the ViewMenuViewState passed to provideViewModel; ViewMenuRouterFactory in this
     * package is the factory of this type.
     */
    private final javax.inject.Provider<ViewMenuViewState> viewStateProvider;
    /**
     * The error handler takes a String and a Throwable and returns kotlin.Unit;
     * ViewMenuViewInstanceFactory takes the same Function2 type.
     */
    private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;
    /**
     * Its type matches ConfigDependencyFactory, the factory in this package that reads
     * getBreadCrumber from ViewMenuDependencies.
     */
    private final javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider;

    public ViewMenuFragmentViewModelFactory(ViewMenuViewModelModule module,
                                            javax.inject.Provider<Fragment> fragmentProvider,
                                            javax.inject.Provider<ViewMenuActionProcessor> actionProcessorProvider,
                                            javax.inject.Provider<ViewMenuViewStateFactory> viewStateFactoryProvider,
                                            javax.inject.Provider<ViewMenuSideEffectFactory> sideEffectFactoryProvider,
                                            javax.inject.Provider<ViewMenuViewState> viewStateProvider,
                                            javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
                                            javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider) {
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
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order, from the fragment to the breadcrumb listener. An exception from any one of them
        // stops the chain before provideViewModel is called.
        return proxyProvideFragmentViewModel(module,
                fragmentProvider.get(),
                actionProcessorProvider.get(),
                viewStateFactoryProvider.get(),
                sideEffectFactoryProvider.get(),
                viewStateProvider.get(),
                errorHandlerProvider.get(),
                breadcrumbListenerProvider.get());
    }

    /**
     * Keeps the providers themselves, not their values, so nothing is resolved until get is called
     * on the returned factory.
     */
    public static ViewMenuFragmentViewModelFactory create(ViewMenuViewModelModule module,
                                                          javax.inject.Provider<Fragment> fragmentProvider,
                                                          javax.inject.Provider<ViewMenuActionProcessor> actionProcessorProvider,
                                                          javax.inject.Provider<ViewMenuViewStateFactory> viewStateFactoryProvider,
                                                          javax.inject.Provider<ViewMenuSideEffectFactory> sideEffectFactoryProvider,
                                                          javax.inject.Provider<ViewMenuViewState> viewStateProvider,
                                                          javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
                                                          javax.inject.Provider<BreadcrumbListener> breadcrumbListenerProvider) {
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
                                                                  kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandlerProvider,
                                                                  BreadcrumbListener breadcrumbListenerProvider) {
        // The seven arguments reach provideViewModel in the same order as the parameters here. A
        // null view model makes checkNotNullFromProvides throw a NullPointerException instead of
        // being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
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
