/*
 * Assembles the CommerceContainerResultFactory through the view-model module from nine inputs: a
 * decision engine, an entitlement set, a decision event source, a paywall checker, a token store,
 * a Boolean Observable, a courier, a paywall config builder and a Boolean Single. get resolves
 * each provider once per call, in constructor order. It forwards the values to the static
 * provideResultFactory, which calls the module and applies the null check. One input is a
 * DecisionEventSource, the same type CommerceContainerControllerProvider supplies.
 */
package com.evtetec.commerce.container.injection;

import app.deeplink4.DecisionEngine;
import app.token.TokenStore;
import com.evtetec.commerce.PaywallChecker;
import com.evtetec.commerce.container.DecisionEventSource;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import domain.entitlement.EntitlementSet;

public final class CommerceContainerResultFactoryProvider implements dagger.internal.Factory<CommerceContainerResultFactory> {
  /**
   * Module holding provideResultFactory; it is the receiver of the call, not an argument.
   */
  private final CommerceContainerViewModelModule module;

  /**
   * Supplies the DecisionEngine, passed as engine.
   */
  private final javax.inject.Provider<DecisionEngine> sessionProvider;

  /**
   * Supplies the EntitlementSet, passed under the name gate.
   */
  private final javax.inject.Provider<EntitlementSet<?>> resourceProvider;

  /**
   * Supplies the DecisionEventSource, passed as container.
   */
  private final javax.inject.Provider<DecisionEventSource> containerProvider;

  /**
   * Supplies the PaywallChecker, passed as checker.
   */
  private final javax.inject.Provider<PaywallChecker> dependencyProvider;

  /**
   * Supplies the TokenStore, passed as repository.
   */
  private final javax.inject.Provider<TokenStore> adapterProvider;

  /**
   * Supplies the Boolean Observable, passed as platformFlag.
   */
  private final javax.inject.Provider<io.reactivex.Observable<Boolean>> flagProvider;

  /**
   * Supplies the SendingCourier, passed as courier.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Supplies the PaywallConfigBuilder, passed under the name config.
   */
  private final javax.inject.Provider<PaywallConfigBuilder> purchaseProvider;

  /**
   * Supplies the Boolean Single, passed as service and fetched last.
   */
  private final javax.inject.Provider<io.reactivex.Single<Boolean>> enabledProvider;

  /**
   * Stores the module and the nine providers; no provider is called here.
   */
  public CommerceContainerResultFactoryProvider(CommerceContainerViewModelModule module,
      javax.inject.Provider<DecisionEngine> sessionProvider,
      javax.inject.Provider<EntitlementSet<?>> resourceProvider,
      javax.inject.Provider<DecisionEventSource> containerProvider,
      javax.inject.Provider<PaywallChecker> dependencyProvider, javax.inject.Provider<TokenStore> adapterProvider,
      javax.inject.Provider<io.reactivex.Observable<Boolean>> flagProvider, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<PaywallConfigBuilder> purchaseProvider,
      javax.inject.Provider<io.reactivex.Single<Boolean>> enabledProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
    this.containerProvider = containerProvider;
    this.dependencyProvider = dependencyProvider;
    this.adapterProvider = adapterProvider;
    this.flagProvider = flagProvider;
    this.courierProvider = courierProvider;
    this.purchaseProvider = purchaseProvider;
    this.enabledProvider = enabledProvider;
  }

  /**
   * The module is called again on every get. If any provider throws, the later providers are not
   * called and no factory is built.
   */
  @Override
  public CommerceContainerResultFactory get() {
    // Values are fetched left to right in parameter order. flagProvider gives an io.reactivex.Observable and
    // enabledProvider gives an io.reactivex.Single, so the compiler catches a swap of those two.
    return provideResultFactory(module, sessionProvider.get(), resourceProvider.get(), containerProvider.get(), dependencyProvider.get(), adapterProvider.get(), flagProvider.get(), courierProvider.get(), purchaseProvider.get(), enabledProvider.get());
  }

  public static CommerceContainerResultFactoryProvider create(CommerceContainerViewModelModule module,
      javax.inject.Provider<DecisionEngine> sessionProvider,
      javax.inject.Provider<EntitlementSet<?>> resourceProvider,
      javax.inject.Provider<DecisionEventSource> containerProvider,
      javax.inject.Provider<PaywallChecker> dependencyProvider, javax.inject.Provider<TokenStore> adapterProvider,
      javax.inject.Provider<io.reactivex.Observable<Boolean>> flagProvider, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<PaywallConfigBuilder> purchaseProvider,
      javax.inject.Provider<io.reactivex.Single<Boolean>> enabledProvider) {
    return new CommerceContainerResultFactoryProvider(module, sessionProvider, resourceProvider, containerProvider, dependencyProvider, adapterProvider, flagProvider, courierProvider, purchaseProvider, enabledProvider);
  }

  /**
   * Static, so a caller that already holds the values can build the factory without provider
   * wrappers. The module result always passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CommerceContainerResultFactory provideResultFactory(
      CommerceContainerViewModelModule instance, DecisionEngine engine, EntitlementSet<?> gate,
      DecisionEventSource container, PaywallChecker checker, TokenStore repository,
      io.reactivex.Observable<Boolean> platformFlag, SendingCourier courier, PaywallConfigBuilder config,
      io.reactivex.Single<Boolean> service) {
    // The module receives its nine arguments in the same order as this method's parameters after
    // instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResultFactory(engine, gate, container, checker, repository, platformFlag, courier, config, service));
  }
}
