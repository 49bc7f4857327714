/*
 * Builds PaywallGatewayDependencies by handing a NavigatorSubcomponent and a ServiceSubcomponent,
 * each pulled from its provider, to the module's providesDependencies. The field names do not
 * match their types: appConfigurationProvider yields the NavigatorSubcomponent and
 * appDependenciesProvider yields the ServiceSubcomponent.
 */
package com.evtetec.torsarex.deeplink.injection;

import com.evtetec.dtci.cuento.core.paywallgateway.PaywallGatewayDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaywallGatewayDependenciesFactory implements Factory<PaywallGatewayDependencies> {
  private final PaywallGatewayDependenciesModule module;

  private final Provider<NavigatorSubcomponent> appConfigurationProvider;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  public PaywallGatewayDependenciesFactory(PaywallGatewayDependenciesModule module,
      Provider<NavigatorSubcomponent> appConfigurationProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.appDependenciesProvider = appDependenciesProvider;
  }

  public static PaywallGatewayDependenciesFactory create(
      PaywallGatewayDependenciesModule module,
      Provider<NavigatorSubcomponent> appConfigurationProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider) {
    return new PaywallGatewayDependenciesFactory(module, appConfigurationProvider, appDependenciesProvider);
  }

  public static PaywallGatewayDependencies providePaywallGatewayDependencies(
      PaywallGatewayDependenciesModule instance, NavigatorSubcomponent appConfiguration,
      ServiceSubcomponent appDependencies) {
    // If providesDependencies returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it; the two arguments themselves are not checked here.
    return Preconditions.checkNotNullFromProvides(instance.providesDependencies(appConfiguration, appDependencies));
  }

  @Override
  public PaywallGatewayDependencies get() {
    // Nothing is cached: every call queries both providers, the navigator one first, and asks the
    // module again.
    return providePaywallGatewayDependencies(module, appConfigurationProvider.get(), appDependenciesProvider.get());
  }
}
