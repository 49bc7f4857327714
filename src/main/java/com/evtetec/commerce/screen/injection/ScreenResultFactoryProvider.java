/*
 * Builds a ScreenResultFactory from a ModuleVariantResolver, a SendingCourier and a
 * PaywallConfigBuilder by handing all three to the module's provideResultFactory. All three are
 * resolved when get() runs. ScreenViewModelProvider, by contrast, passes its ScreenResultFactory
 * provider on without resolving it.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory;
import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenResultFactoryProvider implements Factory<ScreenResultFactory> {
    private final ScreenViewModelModule module;
    /**
     * Holds the same type that ModuleVariantResolverProvider builds from the set of variant
     * Observables.
     */
    private final Provider<ModuleVariantResolver> moduleVariantResolver;
    private final Provider<SendingCourier> courierService;
    private final Provider<PaywallConfigBuilder> purchaseService;

    public ScreenResultFactoryProvider(ScreenViewModelModule module, Provider<ModuleVariantResolver> moduleVariantResolver, Provider<SendingCourier> courierService, Provider<PaywallConfigBuilder> purchaseService) {
        this.module = module;
        this.moduleVariantResolver = moduleVariantResolver;
        this.courierService = courierService;
        this.purchaseService = purchaseService;
    }

    public static ScreenResultFactoryProvider create(ScreenViewModelModule module, Provider<ModuleVariantResolver> moduleVariantResolver, Provider<SendingCourier> courierService, Provider<PaywallConfigBuilder> purchaseService) {
        return new ScreenResultFactoryProvider(module, moduleVariantResolver, courierService, purchaseService);
    }

    public static ScreenResultFactory provideScreenResultFactory(ScreenViewModelModule module, ModuleVariantResolver moduleVariantResolver, SendingCourier courierService, PaywallConfigBuilder purchaseService) {
        // The arguments go in the order resolver, courier, paywall builder. A null factory fails
        // here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideResultFactory(moduleVariantResolver, courierService, purchaseService));
    }

    @Override
    public ScreenResultFactory get() {
        // Each call resolves all three providers before the module is asked.
        return provideScreenResultFactory(module, moduleVariantResolver.get(), courierService.get(), purchaseService.get());
    }
}
