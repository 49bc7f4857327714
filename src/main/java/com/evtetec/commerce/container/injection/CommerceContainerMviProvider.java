package com.evtetec.commerce.container.injection;

import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.commerce.container.view.CommerceContainerState;
import domain.entitlement.EntitlementGate;

/**
 * Supplies an hs.p_2 of container state by giving the MVI module a lifecycle relay and an
 * EntitlementGate.
 */
public final class CommerceContainerMviProvider implements gs.d_2<hs.p_2<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  private final ws.b_2<LifecycleEventRelay> relay;

  private final ws.b_2<EntitlementGate> dependencyProvider;

  public CommerceContainerMviProvider(CommerceContainerMviModule module,
      ws.b_2<LifecycleEventRelay> relay, ws.b_2<EntitlementGate> dependencyProvider) {
    this.module = module;
    this.relay = relay;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public hs.p_2<CommerceContainerState> get() {
    // Both providers are read on every call, and each call asks the module for a new store.
    return provideMviStore(module, relay.get(), dependencyProvider.get());
  }

  public static CommerceContainerMviProvider create(CommerceContainerMviModule module,
      ws.b_2<LifecycleEventRelay> relay, ws.b_2<EntitlementGate> dependencyProvider) {
    return new CommerceContainerMviProvider(module, relay, dependencyProvider);
  }

  /**
   * The relay arrives under the name context. The module result always passes through gs.f_2.e.
   */
  public static hs.p_2<CommerceContainerState> provideMviStore(
      CommerceContainerMviModule instance, LifecycleEventRelay context,
      EntitlementGate gate) {
    return gs.f_2.e(instance.provideMviStore(context, gate));
  }
}
