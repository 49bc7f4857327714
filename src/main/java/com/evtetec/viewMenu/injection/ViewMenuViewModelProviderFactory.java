/*
 * Creates the ViewMenuActionProcessor by passing a SendingCourier to createResultFactory on the
 * held ViewMenuViewModelModule, with get fetching the courier from its provider on each call.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.courier.SendingCourier;
import ui.viewmenu.ViewMenuActionProcessor;

public final class ViewMenuViewModelProviderFactory implements dagger.internal.Factory<ViewMenuActionProcessor> {

    private final ViewMenuViewModelModule module;
    /**
     * Its type matches both CourierDependencyFactory and ViewMenuCourierFactory in this package.
     */
    private final javax.inject.Provider<SendingCourier> courierProvider;

    public ViewMenuViewModelProviderFactory(ViewMenuViewModelModule module, javax.inject.Provider<SendingCourier> courierProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
    }

    @Override
    public ViewMenuActionProcessor get() {
        return proxyProvideViewModel(module, courierProvider.get());
    }

    public static ViewMenuViewModelProviderFactory create(ViewMenuViewModelModule module, javax.inject.Provider<SendingCourier> courierProvider) {
        return new ViewMenuViewModelProviderFactory(module, courierProvider);
    }

    public static ViewMenuActionProcessor proxyProvideViewModel(ViewMenuViewModelModule module, SendingCourier courierProvider) {
        // A null processor from createResultFactory makes checkNotNullFromProvides throw a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createResultFactory(courierProvider));
    }
}
