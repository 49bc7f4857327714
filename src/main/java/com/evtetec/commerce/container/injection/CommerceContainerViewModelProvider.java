package com.evtetec.commerce.container.injection;

import androidx.fragment.app.j_2;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.commerce.container.viewmodel.CommerceContainerReducer;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffectFactory;
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import ws.b_2;
import xs.m_2;

/**
 * Supplies the commerce container view model through the module's provideViewModel. It keeps no
 * result of its own, so each get() call asks the module again.
 */
public final class CommerceContainerViewModelProvider implements d_2<CommerceContainerViewModel> {
    private final CommerceContainerViewModelModule module;
    private final b_2<j_2> fragmentActivity;
    private final b_2<CommerceContainerResultFactory> resultFactory;
    private final b_2<CommerceContainerReducer> interactor;
    private final b_2<CommerceContainerSideEffectFactory> stateHolder;
    private final b_2<p_2<String, Throwable, m_2>> errorHandler;
    private final b_2<BreadcrumbListener> tracker;

    public CommerceContainerViewModelProvider(CommerceContainerViewModelModule module, b_2<j_2> fragmentActivity, b_2<CommerceContainerResultFactory> resultFactory, b_2<CommerceContainerReducer> interactor, b_2<CommerceContainerSideEffectFactory> stateHolder, b_2<p_2<String, Throwable, m_2>> errorHandler, b_2<BreadcrumbListener> tracker) {
        this.module = module;
        this.fragmentActivity = fragmentActivity;
        this.resultFactory = resultFactory;
        this.interactor = interactor;
        this.stateHolder = stateHolder;
        this.errorHandler = errorHandler;
        this.tracker = tracker;
    }

    public static CommerceContainerViewModelProvider create(CommerceContainerViewModelModule module, b_2<j_2> fragmentActivity, b_2<CommerceContainerResultFactory> resultFactory, b_2<CommerceContainerReducer> interactor, b_2<CommerceContainerSideEffectFactory> stateHolder, b_2<p_2<String, Throwable, m_2>> errorHandler, b_2<BreadcrumbListener> tracker) {
        return new CommerceContainerViewModelProvider(module, fragmentActivity, resultFactory, interactor, stateHolder, errorHandler, tracker);
    }

    /**
     * For callers that already hold the activity, error handler and tracker values. The result,
     * reducer and side-effect sources stay as holders, so the module decides when to read them.
     */
    public static CommerceContainerViewModel provideCommerceContainerViewModel(CommerceContainerViewModelModule module, j_2 fragmentActivity, b_2<CommerceContainerResultFactory> resultFactory, b_2<CommerceContainerReducer> interactor, b_2<CommerceContainerSideEffectFactory> stateHolder, p_2<String, Throwable, m_2> errorHandler, BreadcrumbListener tracker) {
        return f_2.e(module.provideViewModel(fragmentActivity, resultFactory, interactor, stateHolder, errorHandler, tracker));
    }

    @Override
    public CommerceContainerViewModel get() {
        // Only the activity, error handler and tracker are read here. The other three holders pass
        // through untouched.
        return provideCommerceContainerViewModel(module, fragmentActivity.get(), resultFactory, interactor, stateHolder, errorHandler.get(), tracker.get());
    }
}
