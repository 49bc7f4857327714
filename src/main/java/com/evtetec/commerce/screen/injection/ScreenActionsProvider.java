/*
 * Produces a ScreenViewStateFactory by resolving a PaywallConfigBuilder and a SendingCourier and
 * passing them to the module's provideViewStateFactory, with the usual non-null check on the
 * result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenActionsProvider implements Factory<ScreenViewStateFactory> {
    private final ScreenViewModelModule module;
    private final Provider<PaywallConfigBuilder> purchaseService;
    private final Provider<SendingCourier> courierService;

    public ScreenActionsProvider(ScreenViewModelModule module, Provider<PaywallConfigBuilder> purchaseService, Provider<SendingCourier> courierService) {
        this.module = module;
        this.purchaseService = purchaseService;
        this.courierService = courierService;
    }

    public static ScreenActionsProvider create(ScreenViewModelModule module, Provider<PaywallConfigBuilder> purchaseService, Provider<SendingCourier> courierService) {
        return new ScreenActionsProvider(module, purchaseService, courierService);
    }

    /**
     * Takes the paywall builder before the courier, the reverse of
     * CommerceContainerInteractorProvider, and forwards them in that order. The two types differ,
     * so swapping the arguments would not compile.
     */
    public static ScreenViewStateFactory provideScreenActions(ScreenViewModelModule module, PaywallConfigBuilder purchaseService, SendingCourier courierService) {
        return Preconditions.checkNotNullFromProvides(module.provideViewStateFactory(purchaseService, courierService));
    }

    @Override
    public ScreenViewStateFactory get() {
        // Resolves both dependencies on every call.
        return provideScreenActions(module, purchaseService.get(), courierService.get());
    }
}
