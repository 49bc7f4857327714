/*
 * Creates the ScreenViewModel by giving the module a Fragment, an error callback, a
 * BreadcrumbListener and four providers that are not yet resolved. get() resolves only the
 * fragment, the error handler and the tracker. The other four are forwarded, so provideViewModel
 * controls when they are built. It parallels CommerceContainerViewModelProvider but takes a
 * Fragment instead of a FragmentActivity and adds a ScreenViewState provider.
 */
package com.evtetec.commerce.screen.injection;

import androidx.fragment.app.Fragment;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory;
import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory;
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel;
import com.evtetec.commerce.screen.viewmodel.ScreenViewState;
import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import kotlin.Unit;

public final class ScreenViewModelProvider implements Factory<ScreenViewModel> {
    private final ScreenViewModelModule module;
    private final Provider<Fragment> fragment;
    private final Provider<ScreenResultFactory> resultFactory;
    /**
     * Named interactor, but it holds the ScreenViewStateFactory provider, the type
     * ScreenActionsProvider produces. The stateHolder field holds the side-effect factory
     * provider.
     */
    private final Provider<ScreenViewStateFactory> interactor;
    private final Provider<ScreenSideEffectFactory> stateHolder;
    /**
     * Holds the same type ScreenViewStateProvider yields from provideDefaultViewState. It is
     * passed unresolved, so it is fetched only if the module asks for it.
     */
    private final Provider<ScreenViewState> viewState;
    private final Provider<Function2<String, Throwable, Unit>> errorHandler;
    private final Provider<BreadcrumbListener> tracker;

    public ScreenViewModelProvider(ScreenViewModelModule module, Provider<Fragment> fragment, Provider<ScreenResultFactory> resultFactory, Provider<ScreenViewStateFactory> interactor, Provider<ScreenSideEffectFactory> stateHolder, Provider<ScreenViewState> viewState, Provider<Function2<String, Throwable, Unit>> errorHandler, Provider<BreadcrumbListener> tracker) {
        this.module = module;
        this.fragment = fragment;
        this.resultFactory = resultFactory;
        this.interactor = interactor;
        this.stateHolder = stateHolder;
        this.viewState = viewState;
        this.errorHandler = errorHandler;
        this.tracker = tracker;
    }

    public static ScreenViewModelProvider create(ScreenViewModelModule module, Provider<Fragment> fragment, Provider<ScreenResultFactory> resultFactory, Provider<ScreenViewStateFactory> interactor, Provider<ScreenSideEffectFactory> stateHolder, Provider<ScreenViewState> viewState, Provider<Function2<String, Throwable, Unit>> errorHandler, Provider<BreadcrumbListener> tracker) {
        return new ScreenViewModelProvider(module, fragment, resultFactory, interactor, stateHolder, viewState, errorHandler, tracker);
    }

    public static ScreenViewModel provideScreenViewModel(ScreenViewModelModule module, Fragment fragment, Provider<ScreenResultFactory> resultFactory, Provider<ScreenViewStateFactory> interactor, Provider<ScreenSideEffectFactory> stateHolder, Provider<ScreenViewState> viewState, Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener tracker) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, resultFactory, interactor, stateHolder, viewState, errorHandler, tracker));
    }

    @Override
    public ScreenViewModel get() {
        // Four providers are passed instead of values. If building any of them fails, the failure
        // appears only when something calls get() on it, not during this call.
        return provideScreenViewModel(module, fragment.get(), resultFactory, interactor, stateHolder, viewState, errorHandler.get(), tracker.get());
    }
}
