package com.evtetec.commerce.screen.injection;

import androidx.fragment.app.Fragment;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory;
import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory;
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel;
import com.evtetec.commerce.screen.viewmodel.ScreenViewState;
import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import ws.b_2;
import xs.m_2;

/**
 * Supplies the screen view model. The field named interactor holds the view state factory, and the
 * one named stateHolder holds the side-effect factory.
 */
public final class ScreenViewModelProvider implements d_2<ScreenViewModel> {
    private final ScreenViewModelModule module;
    private final b_2<Fragment> fragment;
    private final b_2<ScreenResultFactory> resultFactory;
    private final b_2<ScreenViewStateFactory> interactor;
    private final b_2<ScreenSideEffectFactory> stateHolder;
    private final b_2<ScreenViewState> viewState;
    private final b_2<p_2<String, Throwable, m_2>> errorHandler;
    private final b_2<BreadcrumbListener> tracker;

    public ScreenViewModelProvider(ScreenViewModelModule module, b_2<Fragment> fragment, b_2<ScreenResultFactory> resultFactory, b_2<ScreenViewStateFactory> interactor, b_2<ScreenSideEffectFactory> stateHolder, b_2<ScreenViewState> viewState, b_2<p_2<String, Throwable, m_2>> errorHandler, b_2<BreadcrumbListener> tracker) {
        this.module = module;
        this.fragment = fragment;
        this.resultFactory = resultFactory;
        this.interactor = interactor;
        this.stateHolder = stateHolder;
        this.viewState = viewState;
        this.errorHandler = errorHandler;
        this.tracker = tracker;
    }

    public static ScreenViewModelProvider create(ScreenViewModelModule module, b_2<Fragment> fragment, b_2<ScreenResultFactory> resultFactory, b_2<ScreenViewStateFactory> interactor, b_2<ScreenSideEffectFactory> stateHolder, b_2<ScreenViewState> viewState, b_2<p_2<String, Throwable, m_2>> errorHandler, b_2<BreadcrumbListener> tracker) {
        return new ScreenViewModelProvider(module, fragment, resultFactory, interactor, stateHolder, viewState, errorHandler, tracker);
    }

    /**
     * Four sources reach the module as holders rather than values: result factory, view state
     * factory, side-effect factory and view state. The module controls when each one is read.
     */
    public static ScreenViewModel provideScreenViewModel(ScreenViewModelModule module, Fragment fragment, b_2<ScreenResultFactory> resultFactory, b_2<ScreenViewStateFactory> interactor, b_2<ScreenSideEffectFactory> stateHolder, b_2<ScreenViewState> viewState, p_2<String, Throwable, m_2> errorHandler, BreadcrumbListener tracker) {
        return f_2.e(module.provideViewModel(fragment, resultFactory, interactor, stateHolder, viewState, errorHandler, tracker));
    }

    @Override
    public ScreenViewModel get() {
        // Only fragment, error handler and tracker are read here. Turning the other holders into
        // values at this point would change what the module receives.
        return provideScreenViewModel(module, fragment.get(), resultFactory, interactor, stateHolder, viewState, errorHandler.get(), tracker.get());
    }
}
