package com.evtetec.torsarex.deeplink.injection;

import com.evtetec.dtci.cuento.core.paywallgateway.PaywallGatewayDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the paywall gateway dependencies from the navigator and service subcomponents, which are
 * passed to the module in that order.
 */
public final class PaywallGatewayDependenciesFactory implements d_2<PaywallGatewayDependencies> {
  private final PaywallGatewayDependenciesModule module;

  /**
   * The field is named appConfigurationProvider, but it supplies the NavigatorSubcomponent that
   * goes first to the module.
   */
  private final b_2<NavigatorSubcomponent> appConfigurationProvider;

  private final b_2<ServiceSubcomponent> appDependenciesProvider;

  public PaywallGatewayDependenciesFactory(PaywallGatewayDependenciesModule module,
      b_2<NavigatorSubcomponent> appConfigurationProvider,
      b_2<ServiceSubcomponent> appDependenciesProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.appDependenciesProvider = appDependenciesProvider;
  }

  public static PaywallGatewayDependenciesFactory create(
      PaywallGatewayDependenciesModule module,
      b_2<NavigatorSubcomponent> appConfigurationProvider,
      b_2<ServiceSubcomponent> appDependenciesProvider) {
    return new PaywallGatewayDependenciesFactory(module, appConfigurationProvider, appDependenciesProvider);
  }

  public static PaywallGatewayDependencies providePaywallGatewayDependencies(
      PaywallGatewayDependenciesModule instance, NavigatorSubcomponent appConfiguration,
      ServiceSubcomponent appDependencies) {
    return f_2.e(instance.providePaywallGatewayDependencies(appConfiguration, appDependencies));
  }

  @Override
  public PaywallGatewayDependencies get() {
    // The navigator subcomponent is fetched before the service subcomponent, and both are fetched
    // again on each call.
    return providePaywallGatewayDependencies(module, appConfigurationProvider.get(), appDependenciesProvider.get());
  }
}
