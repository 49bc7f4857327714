/*
 * Supplies a SendingCourier by passing a SendingCourier and a FeatureContext to
 * AlmeTroMviModule.provideCourier, so the courier that is returned comes from the module and not
 * straight from courierProvider. Both inputs are resolved only when get runs.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagazineCourier_Factory implements Factory<SendingCourier> {
    private final AlmeTroMviModule module;
    /**
     * Provides the same type this factory returns, but its value is only an input to
     * provideCourier, not the result.
     */
    private final Provider<SendingCourier> courierProvider;
    private final Provider<FeatureContext> modelProvider;

    public MagazineCourier_Factory(AlmeTroMviModule almeTroMviModule, Provider<SendingCourier> provider, Provider<FeatureContext> provider2) {
        this.module = almeTroMviModule;
        this.courierProvider = provider;
        this.modelProvider = provider2;
    }

    public static MagazineCourier_Factory create(AlmeTroMviModule almeTroMviModule, Provider<SendingCourier> provider, Provider<FeatureContext> provider2) {
        return new MagazineCourier_Factory(almeTroMviModule, provider, provider2);
    }

    /**
     * The courier goes first and the context second, matching provideCourier. A null return from
     * the module throws NullPointerException instead of being handed out.
     */
    public static SendingCourier provideMagazineCourier(AlmeTroMviModule almeTroMviModule, SendingCourier sendingCourier, FeatureContext featureContext) {
        SendingCourier provideCourier = almeTroMviModule.provideCourier(sendingCourier, featureContext);
        return Preconditions.checkNotNullFromProvides(provideCourier);
    }

    @Override
    public SendingCourier get() {
        // courierProvider is resolved before modelProvider, following argument order.
        return provideMagazineCourier(this.module, this.courierProvider.get(), this.modelProvider.get());
    }
}
