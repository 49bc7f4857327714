/*
 * Builds a CommerceContainerReducer from a SendingCourier and a PaywallConfigBuilder by passing
 * both to the module's provideViewState. get() is the instance path and resolves the providers
 * first. provideCommerceContainerInteractor is the static path and takes values that are already
 * resolved. Both paths end in the same non-null check.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.viewmodel.CommerceContainerReducer;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerInteractorProvider implements Factory<CommerceContainerReducer> {
    private final CommerceContainerViewModelModule module;
    private final Provider<SendingCourier> courierService;
    private final Provider<PaywallConfigBuilder> purchaseService;

    public CommerceContainerInteractorProvider(CommerceContainerViewModelModule module, Provider<SendingCourier> courierService, Provider<PaywallConfigBuilder> purchaseService) {
        this.module = module;
        this.courierService = courierService;
        this.purchaseService = purchaseService;
    }

    public static CommerceContainerInteractorProvider create(CommerceContainerViewModelModule module, Provider<SendingCourier> courierService, Provider<PaywallConfigBuilder> purchaseService) {
        return new CommerceContainerInteractorProvider(module, courierService, purchaseService);
    }

    /**
     * Throws a NullPointerException when provideViewState returns null, because
     * Preconditions.checkNotNullFromProvides rejects null from a provides method. A non-null
     * result is returned unchanged.
     */
    public static CommerceContainerReducer provideCommerceContainerInteractor(CommerceContainerViewModelModule module, SendingCourier courierService, PaywallConfigBuilder purchaseService) {
        return Preconditions.checkNotNullFromProvides(module.provideViewState(courierService, purchaseService));
    }

    @Override
    public CommerceContainerReducer get() {
        // Each call resolves both providers again, courier first and then the paywall builder, the
        // same order the module method takes them.
        return provideCommerceContainerInteractor(module, courierService.get(), purchaseService.get());
    }
}
