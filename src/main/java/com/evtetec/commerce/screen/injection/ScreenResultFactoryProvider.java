package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory;
import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the result factory from the variant resolver, courier and paywall builder, all read on
 * each get().
 */
public final class ScreenResultFactoryProvider implements d_2<ScreenResultFactory> {
    private final ScreenViewModelModule module;
    private final b_2<ModuleVariantResolver> moduleVariantResolver;
    private final b_2<SendingCourier> courierService;
    private final b_2<PaywallConfigBuilder> purchaseService;

    public ScreenResultFactoryProvider(ScreenViewModelModule module, b_2<ModuleVariantResolver> moduleVariantResolver, b_2<SendingCourier> courierService, b_2<PaywallConfigBuilder> purchaseService) {
        this.module = module;
        this.moduleVariantResolver = moduleVariantResolver;
        this.courierService = courierService;
        this.purchaseService = purchaseService;
    }

    public static ScreenResultFactoryProvider create(ScreenViewModelModule module, b_2<ModuleVariantResolver> moduleVariantResolver, b_2<SendingCourier> courierService, b_2<PaywallConfigBuilder> purchaseService) {
        return new ScreenResultFactoryProvider(module, moduleVariantResolver, courierService, purchaseService);
    }

    /**
     * The order is resolver, courier, paywall builder. ScreenActionsProvider passes the paywall
     * builder before the courier; each follows its own module method.
     */
    public static ScreenResultFactory provideScreenResultFactory(ScreenViewModelModule module, ModuleVariantResolver moduleVariantResolver, SendingCourier courierService, PaywallConfigBuilder purchaseService) {
        return f_2.e(module.provideResultFactory(moduleVariantResolver, courierService, purchaseService));
    }

    @Override
    public ScreenResultFactory get() {
        return provideScreenResultFactory(module, moduleVariantResolver.get(), courierService.get(), purchaseService.get());
    }
}
