package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.viewmodel.CommerceContainerReducer;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the container reducer from the module's provideViewState, whatever the class and method
 * names say. Both inputs are read from their holders on every get().
 */
public final class CommerceContainerInteractorProvider implements d_2<CommerceContainerReducer> {
    private final CommerceContainerViewModelModule module;
    private final b_2<SendingCourier> courierService;
    private final b_2<PaywallConfigBuilder> purchaseService;

    public CommerceContainerInteractorProvider(CommerceContainerViewModelModule module, b_2<SendingCourier> courierService, b_2<PaywallConfigBuilder> purchaseService) {
        this.module = module;
        this.courierService = courierService;
        this.purchaseService = purchaseService;
    }

    public static CommerceContainerInteractorProvider create(CommerceContainerViewModelModule module, b_2<SendingCourier> courierService, b_2<PaywallConfigBuilder> purchaseService) {
        return new CommerceContainerInteractorProvider(module, courierService, purchaseService);
    }

    /**
     * Courier comes first, then the paywall builder, matching the module method's order.
     */
    public static CommerceContainerReducer provideCommerceContainerInteractor(CommerceContainerViewModelModule module, SendingCourier courierService, PaywallConfigBuilder purchaseService) {
        return f_2.e(module.provideViewState(courierService, purchaseService));
    }

    @Override
    public CommerceContainerReducer get() {
        return provideCommerceContainerInteractor(module, courierService.get(), purchaseService.get());
    }
}
