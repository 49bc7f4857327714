package com.evtetec.commerce.container.injection;

import app.deeplink4.DecisionEngine;
import app.token.TokenStore;
import com.evtetec.commerce.PaywallChecker;
import com.evtetec.commerce.container.DecisionEventSource;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import domain.entitlement.EntitlementSet;

/**
 * Supplies the commerce container result factory by handing ten collaborators to the view model
 * module; the module builds the factory.
 */
public final class CommerceContainerResultFactoryProvider implements gs.d_2<CommerceContainerResultFactory> {
  private final CommerceContainerViewModelModule module;

  private final ws.b_2<DecisionEngine> sessionProvider;

  private final ws.b_2<EntitlementSet<?>> resourceProvider;

  private final ws.b_2<DecisionEventSource> containerProvider;

  private final ws.b_2<PaywallChecker> dependencyProvider;

  private final ws.b_2<TokenStore> adapterProvider;

  private final ws.b_2<hs.p_2<Boolean>> flagProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<PaywallConfigBuilder> purchaseProvider;

  private final ws.b_2<hs.w_2<Boolean>> enabledProvider;

  /**
   * Only stores the providers. None of them is asked for a value until get runs.
   */
  public CommerceContainerResultFactoryProvider(CommerceContainerViewModelModule module,
      ws.b_2<DecisionEngine> sessionProvider,
      ws.b_2<EntitlementSet<?>> resourceProvider,
      ws.b_2<DecisionEventSource> containerProvider,
      ws.b_2<PaywallChecker> dependencyProvider, ws.b_2<TokenStore> adapterProvider,
      ws.b_2<hs.p_2<Boolean>> flagProvider, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<PaywallConfigBuilder> purchaseProvider,
      ws.b_2<hs.w_2<Boolean>> enabledProvider) {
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

  @Override
  public CommerceContainerResultFactory get() {
    // Values are fetched left to right in parameter order. flagProvider gives an hs.p_2 and
    // enabledProvider gives an hs.w_2, so the compiler catches a swap of those two.
    return provideResultFactory(module, sessionProvider.get(), resourceProvider.get(), containerProvider.get(), dependencyProvider.get(), adapterProvider.get(), flagProvider.get(), courierProvider.get(), purchaseProvider.get(), enabledProvider.get());
  }

  /**
   * Behaves the same as the constructor. It is kept as a static entry point for building the
   * provider.
   */
  public static CommerceContainerResultFactoryProvider create(CommerceContainerViewModelModule module,
      ws.b_2<DecisionEngine> sessionProvider,
      ws.b_2<EntitlementSet<?>> resourceProvider,
      ws.b_2<DecisionEventSource> containerProvider,
      ws.b_2<PaywallChecker> dependencyProvider, ws.b_2<TokenStore> adapterProvider,
      ws.b_2<hs.p_2<Boolean>> flagProvider, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<PaywallConfigBuilder> purchaseProvider,
      ws.b_2<hs.w_2<Boolean>> enabledProvider) {
    return new CommerceContainerResultFactoryProvider(module, sessionProvider, resourceProvider, containerProvider, dependencyProvider, adapterProvider, flagProvider, courierProvider, purchaseProvider, enabledProvider);
  }

  /**
   * Static, so a caller that already holds the values can build the factory without provider
   * wrappers. The module result always passes through gs.f_2.e before it is returned.
   */
  public static CommerceContainerResultFactory provideResultFactory(
      CommerceContainerViewModelModule instance, DecisionEngine engine, EntitlementSet<?> gate,
      DecisionEventSource container, PaywallChecker checker, TokenStore repository,
      hs.p_2<Boolean> platformFlag, SendingCourier courier, PaywallConfigBuilder config,
      hs.w_2<Boolean> service) {
    return gs.f_2.e(instance.provideResultFactory(engine, gate, container, checker, repository, platformFlag, courier, config, service));
  }
}
