package com.evtetec.commerce.container.injection;

import app.auth.AuthProvider;
import app.commerce.CommerceContainerConfiguration;
import app.deeplink4.DecisionEngine;
import app.event.EventBusSource;
import app.token.TokenStore;
import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.commerce.container.DecisionEventSource;
import com.evtetec.commerce.container.EntitlementUpdater;
import domain.entitlement.EntitlementGate;
import domain.entitlement.EntitlementSet;

/**
 * Supplies the DecisionEventSource by passing twelve collaborators to the MVI module's
 * provideEventSource.
 */
public final class CommerceContainerControllerProvider implements gs.d_2<DecisionEventSource> {
  private final CommerceContainerMviModule module;

  private final ws.b_2<AuthProvider<?>> eventSourceProvider;

  private final ws.b_2<DecisionEngine> storeProvider;

  private final ws.b_2<EntitlementSet<?>> dependencyProvider;

  private final ws.b_2<EventBusSource> relayProvider;

  private final ws.b_2<EntitlementGate> accountHoldRepositoryProvider;

  private final ws.b_2<EntitlementUpdater> entitlementUpdaterProvider;

  private final ws.b_2<CommerceContainerConfiguration> configurationProvider;

  /**
   * flagProvider and enabledProvider have the same type. Swapping them compiles and changes which
   * Boolean stream the controller gets in each slot.
   */
  private final ws.b_2<hs.p_2<Boolean>> flagProvider;

  private final ws.b_2<hs.p_2<Boolean>> enabledProvider;

  private final ws.b_2<CommerceArguments> configProvider;

  private final ws.b_2<com.android.billingclient.api.a_2> billingClientProvider;

  private final ws.b_2<TokenStore> purchaseProvider;

  public CommerceContainerControllerProvider(CommerceContainerMviModule module,
      ws.b_2<AuthProvider<?>> eventSourceProvider, ws.b_2<DecisionEngine> storeProvider,
      ws.b_2<EntitlementSet<?>> dependencyProvider, ws.b_2<EventBusSource> relayProvider,
      ws.b_2<EntitlementGate> accountHoldRepositoryProvider,
      ws.b_2<EntitlementUpdater> entitlementUpdaterProvider,
      ws.b_2<CommerceContainerConfiguration> configurationProvider,
      ws.b_2<hs.p_2<Boolean>> flagProvider, ws.b_2<hs.p_2<Boolean>> enabledProvider,
      ws.b_2<CommerceArguments> configProvider,
      ws.b_2<com.android.billingclient.api.a_2> billingClientProvider,
      ws.b_2<TokenStore> purchaseProvider) {
    this.module = module;
    this.eventSourceProvider = eventSourceProvider;
    this.storeProvider = storeProvider;
    this.dependencyProvider = dependencyProvider;
    this.relayProvider = relayProvider;
    this.accountHoldRepositoryProvider = accountHoldRepositoryProvider;
    this.entitlementUpdaterProvider = entitlementUpdaterProvider;
    this.configurationProvider = configurationProvider;
    this.flagProvider = flagProvider;
    this.enabledProvider = enabledProvider;
    this.configProvider = configProvider;
    this.billingClientProvider = billingClientProvider;
    this.purchaseProvider = purchaseProvider;
  }

  @Override
  public DecisionEventSource get() {
    // Order must match provideController exactly. The two hs.p_2 Boolean providers sit eighth and
    // ninth, in field order.
    return provideController(module, eventSourceProvider.get(), storeProvider.get(), dependencyProvider.get(), relayProvider.get(), accountHoldRepositoryProvider.get(), entitlementUpdaterProvider.get(), configurationProvider.get(), flagProvider.get(), enabledProvider.get(), configProvider.get(), billingClientProvider.get(), purchaseProvider.get());
  }

  public static CommerceContainerControllerProvider create(CommerceContainerMviModule module,
      ws.b_2<AuthProvider<?>> eventSourceProvider, ws.b_2<DecisionEngine> storeProvider,
      ws.b_2<EntitlementSet<?>> dependencyProvider, ws.b_2<EventBusSource> relayProvider,
      ws.b_2<EntitlementGate> accountHoldRepositoryProvider,
      ws.b_2<EntitlementUpdater> entitlementUpdaterProvider,
      ws.b_2<CommerceContainerConfiguration> configurationProvider,
      ws.b_2<hs.p_2<Boolean>> flagProvider, ws.b_2<hs.p_2<Boolean>> enabledProvider,
      ws.b_2<CommerceArguments> configProvider,
      ws.b_2<com.android.billingclient.api.a_2> billingClientProvider,
      ws.b_2<TokenStore> purchaseProvider) {
    return new CommerceContainerControllerProvider(module, eventSourceProvider, storeProvider, dependencyProvider, relayProvider, accountHoldRepositoryProvider, entitlementUpdaterProvider, configurationProvider, flagProvider, enabledProvider, configProvider, billingClientProvider, purchaseProvider);
  }

  /**
   * Go by position and type, not name. eventSource is the EntitlementGate, purchaseStream the
   * updater, backgroundIO the configuration, networkIO and myBreadCrumbs the two Boolean streams,
   * resultSink the billing client a_2 value and resultMapper the TokenStore.
   */
  public static DecisionEventSource provideController(CommerceContainerMviModule instance,
      AuthProvider<?> container, DecisionEngine store, EntitlementSet<?> dependencies,
      EventBusSource viewStateStream, EntitlementGate eventSource,
      EntitlementUpdater purchaseStream, CommerceContainerConfiguration backgroundIO,
      hs.p_2<Boolean> networkIO,
      hs.p_2<Boolean> myBreadCrumbs, CommerceArguments myDependencies,
      com.android.billingclient.api.a_2 resultSink,
      TokenStore resultMapper) {
    // The module result always passes through gs.f_2.e before it is returned.
    return gs.f_2.e(instance.provideEventSource(container, store, dependencies, viewStateStream, eventSource, purchaseStream, backgroundIO, networkIO, myBreadCrumbs, myDependencies, resultSink, resultMapper));
  }
}
