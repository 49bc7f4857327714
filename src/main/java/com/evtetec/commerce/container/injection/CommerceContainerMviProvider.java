/*
 * Wires the container state stream. On each get call the factory pulls a LifecycleEventRelay and
 * an EntitlementGate from their providers. It hands both to the MVI module's provideMviStore
 * through the static method of the same name, which rejects a null Observable.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.commerce.container.view.CommerceContainerState;
import domain.entitlement.EntitlementGate;

/**
 * Supplies an io.reactivex.Observable of container state by giving the MVI module a lifecycle relay and an
 * EntitlementGate.
 */
public final class CommerceContainerMviProvider implements dagger.internal.Factory<io.reactivex.Observable<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  /**
   * Named relay though it is a provider; calling get on it yields the LifecycleEventRelay passed
   * to the module.
   */
  private final javax.inject.Provider<LifecycleEventRelay> relay;

  /**
   * Supplies the EntitlementGate, the module's second argument.
   */
  private final javax.inject.Provider<EntitlementGate> dependencyProvider;

  public CommerceContainerMviProvider(CommerceContainerMviModule module,
      javax.inject.Provider<LifecycleEventRelay> relay, javax.inject.Provider<EntitlementGate> dependencyProvider) {
    this.module = module;
    this.relay = relay;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public io.reactivex.Observable<CommerceContainerState> get() {
    // The relay is fetched before the gate, matching the parameter order of provideMviStore.
    return provideMviStore(module, relay.get(), dependencyProvider.get());
  }

  public static CommerceContainerMviProvider create(CommerceContainerMviModule module,
      javax.inject.Provider<LifecycleEventRelay> relay, javax.inject.Provider<EntitlementGate> dependencyProvider) {
    return new CommerceContainerMviProvider(module, relay, dependencyProvider);
  }

  /**
   * The relay arrives under the name context. The module result always passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static io.reactivex.Observable<CommerceContainerState> provideMviStore(
      CommerceContainerMviModule instance, LifecycleEventRelay context,
      EntitlementGate gate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMviStore(context, gate));
  }
}
