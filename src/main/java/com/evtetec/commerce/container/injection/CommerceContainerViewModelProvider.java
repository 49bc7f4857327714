/*
 * Creates the CommerceContainerViewModel by giving the module a FragmentActivity, an error
 * callback, a BreadcrumbListener and three providers that are not yet resolved. get() resolves the
 * activity, the error handler and the tracker. The result factory, reducer and side-effect factory
 * providers are forwarded as they are, so the module's provideViewModel decides when, or whether,
 * to call their get(). The static provideCommerceContainerViewModel reflects that split in its
 * signature and applies the provides-method null check.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentActivity;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.commerce.container.viewmodel.CommerceContainerReducer;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffectFactory;
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import kotlin.Unit;

public final class CommerceContainerViewModelProvider implements Factory<CommerceContainerViewModel> {
    private final CommerceContainerViewModelModule module;
    private final Provider<FragmentActivity> fragmentActivity;
    private final Provider<CommerceContainerResultFactory> resultFactory;
    /**
     * Named interactor, but it holds the CommerceContainerReducer provider, the type
     * CommerceContainerInteractorProvider produces. The stateHolder field below likewise holds the
     * side-effect factory provider.
     */
    private final Provider<CommerceContainerReducer> interactor;
    private final Provider<CommerceContainerSideEffectFactory> stateHolder;
    /**
     * The callback takes a String and a Throwable and returns Unit, which is how a Kotlin (String,
     * Throwable) -> Unit function looks from Java.
     */
    private final Provider<Function2<String, Throwable, Unit>> errorHandler;
    private final Provider<BreadcrumbListener> tracker;

    public CommerceContainerViewModelProvider(CommerceContainerViewModelModule module, Provider<FragmentActivity> fragmentActivity, Provider<CommerceContainerResultFactory> resultFactory, Provider<CommerceContainerReducer> interactor, Provider<CommerceContainerSideEffectFactory> stateHolder, Provider<Function2<String, Throwable, Unit>> errorHandler, Provider<BreadcrumbListener> tracker) {
        this.module = module;
        this.fragmentActivity = fragmentActivity;
        this.resultFactory = resultFactory;
        this.interactor = interactor;
        this.stateHolder = stateHolder;
        this.errorHandler = errorHandler;
        this.tracker = tracker;
    }

    public static CommerceContainerViewModelProvider create(CommerceContainerViewModelModule module, Provider<FragmentActivity> fragmentActivity, Provider<CommerceContainerResultFactory> resultFactory, Provider<CommerceContainerReducer> interactor, Provider<CommerceContainerSideEffectFactory> stateHolder, Provider<Function2<String, Throwable, Unit>> errorHandler, Provider<BreadcrumbListener> tracker) {
        return new CommerceContainerViewModelProvider(module, fragmentActivity, resultFactory, interactor, stateHolder, errorHandler, tracker);
    }

    public static CommerceContainerViewModel provideCommerceContainerViewModel(CommerceContainerViewModelModule module, FragmentActivity fragmentActivity, Provider<CommerceContainerResultFactory> resultFactory, Provider<CommerceContainerReducer> interactor, Provider<CommerceContainerSideEffectFactory> stateHolder, Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener tracker) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragmentActivity, resultFactory, interactor, stateHolder, errorHandler, tracker));
    }

    @Override
    public CommerceContainerViewModel get() {
        // Only three of the six providers are resolved here. resultFactory, interactor and
        // stateHolder pass through unresolved, so building them is deferred until something calls
        // their get().
        return provideCommerceContainerViewModel(module, fragmentActivity.get(), resultFactory, interactor, stateHolder, errorHandler.get(), tracker.get());
    }
}
