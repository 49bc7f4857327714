/*
 * Builds the container's DecisionEventSource through the MVI module's provideEventSource from
 * twelve injected values. The factory keeps one provider per value, and get pulls them in turn and
 * passes the results by position to the static provideController. That method forwards them
 * unchanged to the module and applies the null check. Parameter names in provideController differ
 * from what they carry, so field and argument order is what ties each provider to its slot.
 * Nothing is cached here, so every get call asks all twelve providers again and calls the module
 * again.
 */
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

public final class CommerceContainerControllerProvider implements dagger.internal.Factory<DecisionEventSource> {
  /**
   * The module whose provideEventSource does the actual construction; it is the receiver of that
   * call, not one of the twelve values.
   */
  private final CommerceContainerMviModule module;

  /**
   * Supplies the AuthProvider value, which becomes the first module argument and is named
   * container in provideController.
   */
  private final javax.inject.Provider<AuthProvider<?>> eventSourceProvider;

  /**
   * Supplies the DecisionEngine, passed as store, the second module argument.
   */
  private final javax.inject.Provider<DecisionEngine> storeProvider;

  /**
   * Supplies the EntitlementSet, passed as dependencies; the wildcard type accepts a set of any
   * element type.
   */
  private final javax.inject.Provider<EntitlementSet<?>> dependencyProvider;

  /**
   * Supplies the EventBusSource, passed as viewStateStream, the fourth module argument.
   */
  private final javax.inject.Provider<EventBusSource> relayProvider;

  /**
   * Fifth module argument.
   */
  private final javax.inject.Provider<EntitlementGate> accountHoldRepositoryProvider;

  private final javax.inject.Provider<EntitlementUpdater> entitlementUpdaterProvider;

  private final javax.inject.Provider<CommerceContainerConfiguration> configurationProvider;

  /**
   * flagProvider and enabledProvider have the same type, so swapping them in the constructor,
   * create or get would still compile but would feed each stream into the other's slot.
   */
  private final javax.inject.Provider<io.reactivex.Observable<Boolean>> flagProvider;

  /**
   * Supplies the second Boolean stream; only its position distinguishes it from flagProvider's.
   */
  private final javax.inject.Provider<io.reactivex.Observable<Boolean>> enabledProvider;

  /**
   * Supplies CommerceArguments, passed as myDependencies.
   */
  private final javax.inject.Provider<CommerceArguments> configProvider;

  /**
   * Supplies the BillingClient from the Google Play Billing library. It is obtained through this
   * provider on each get call, so the factory holds no client between calls.
   */
  private final javax.inject.Provider<com.android.billingclient.api.BillingClient> billingClientProvider;

  /**
   * Supplies the TokenStore, the last module argument.
   */
  private final javax.inject.Provider<TokenStore> purchaseProvider;

  /**
   * Only stores the providers. None is called until get, so building the factory creates none of
   * the twelve values.
   */
  public CommerceContainerControllerProvider(CommerceContainerMviModule module,
      javax.inject.Provider<AuthProvider<?>> eventSourceProvider, javax.inject.Provider<DecisionEngine> storeProvider,
      javax.inject.Provider<EntitlementSet<?>> dependencyProvider, javax.inject.Provider<EventBusSource> relayProvider,
      javax.inject.Provider<EntitlementGate> accountHoldRepositoryProvider,
      javax.inject.Provider<EntitlementUpdater> entitlementUpdaterProvider,
      javax.inject.Provider<CommerceContainerConfiguration> configurationProvider,
      javax.inject.Provider<io.reactivex.Observable<Boolean>> flagProvider, javax.inject.Provider<io.reactivex.Observable<Boolean>> enabledProvider,
      javax.inject.Provider<CommerceArguments> configProvider,
      javax.inject.Provider<com.android.billingclient.api.BillingClient> billingClientProvider,
      javax.inject.Provider<TokenStore> purchaseProvider) {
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

  /**
   * Each call fetches all twelve values before invoking the module; if any provider throws, the
   * remaining providers and the module are never reached.
   */
  @Override
  public DecisionEventSource get() {
    // Order must match provideController exactly. The two io.reactivex.Observable Boolean providers sit eighth and
    // ninth, in field order.
    return provideController(module, eventSourceProvider.get(), storeProvider.get(), dependencyProvider.get(), relayProvider.get(), accountHoldRepositoryProvider.get(), entitlementUpdaterProvider.get(), configurationProvider.get(), flagProvider.get(), enabledProvider.get(), configProvider.get(), billingClientProvider.get(), purchaseProvider.get());
  }

  /**
   * Takes the providers in constructor order and forwards them unchanged; keep this list, the
   * constructor and get aligned when adding a dependency.
   */
  public static CommerceContainerControllerProvider create(CommerceContainerMviModule module,
      javax.inject.Provider<AuthProvider<?>> eventSourceProvider, javax.inject.Provider<DecisionEngine> storeProvider,
      javax.inject.Provider<EntitlementSet<?>> dependencyProvider, javax.inject.Provider<EventBusSource> relayProvider,
      javax.inject.Provider<EntitlementGate> accountHoldRepositoryProvider,
      javax.inject.Provider<EntitlementUpdater> entitlementUpdaterProvider,
      javax.inject.Provider<CommerceContainerConfiguration> configurationProvider,
      javax.inject.Provider<io.reactivex.Observable<Boolean>> flagProvider, javax.inject.Provider<io.reactivex.Observable<Boolean>> enabledProvider,
      javax.inject.Provider<CommerceArguments> configProvider,
      javax.inject.Provider<com.android.billingclient.api.BillingClient> billingClientProvider,
      javax.inject.Provider<TokenStore> purchaseProvider) {
    return new CommerceContainerControllerProvider(module, eventSourceProvider, storeProvider, dependencyProvider, relayProvider, accountHoldRepositoryProvider, entitlementUpdaterProvider, configurationProvider, flagProvider, enabledProvider, configProvider, billingClientProvider, purchaseProvider);
  }

  /**
   * Go by position and type, not name. eventSource is the EntitlementGate, purchaseStream the
   * updater, backgroundIO the configuration, networkIO and myBreadCrumbs the two Boolean streams,
   * resultSink the BillingClient value and resultMapper the TokenStore.
   */
  public static DecisionEventSource provideController(CommerceContainerMviModule instance,
      AuthProvider<?> container, DecisionEngine store, EntitlementSet<?> dependencies,
      EventBusSource viewStateStream, EntitlementGate eventSource,
      EntitlementUpdater purchaseStream, CommerceContainerConfiguration backgroundIO,
      io.reactivex.Observable<Boolean> networkIO,
      io.reactivex.Observable<Boolean> myBreadCrumbs, CommerceArguments myDependencies,
      com.android.billingclient.api.BillingClient resultSink,
      TokenStore resultMapper) {
    // The module result always passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventSource(container, store, dependencies, viewStateStream, eventSource, purchaseStream, backgroundIO, networkIO, myBreadCrumbs, myDependencies, resultSink, resultMapper));
  }
}
