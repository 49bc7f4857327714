package com.evtetec.torsarex.deeplink.injection;

import com.evtetec.dtci.cuento.core.paywallgateway.PaywallGatewayActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link PaywallGatewayActivity}.
 */
public interface PaywallGatewayActivitySubcomponent extends AndroidInjector<PaywallGatewayActivity> {
    /**
     * Injector factory for {@link PaywallGatewayActivity}.
     */
    interface Builder extends AndroidInjector.Factory<PaywallGatewayActivity> {
    }
}
