package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the view state factory, not actions, whatever the class name says.
 */
public final class ScreenActionsProvider implements d_2<ScreenViewStateFactory> {
    private final ScreenViewModelModule module;
    private final b_2<PaywallConfigBuilder> purchaseService;
    private final b_2<SendingCourier> courierService;

    public ScreenActionsProvider(ScreenViewModelModule module, b_2<PaywallConfigBuilder> purchaseService, b_2<SendingCourier> courierService) {
        this.module = module;
        this.purchaseService = purchaseService;
        this.courierService = courierService;
    }

    public static ScreenActionsProvider create(ScreenViewModelModule module, b_2<PaywallConfigBuilder> purchaseService, b_2<SendingCourier> courierService) {
        return new ScreenActionsProvider(module, purchaseService, courierService);
    }

    /**
     * The paywall builder comes before the courier, the reverse of the result factory provider.
     * Each matches its own module method.
     */
    public static ScreenViewStateFactory provideScreenActions(ScreenViewModelModule module, PaywallConfigBuilder purchaseService, SendingCourier courierService) {
        return f_2.e(module.provideViewStateFactory(purchaseService, courierService));
    }

    @Override
    public ScreenViewStateFactory get() {
        return provideScreenActions(module, purchaseService.get(), courierService.get());
    }
}
