package com.evtetec.commerce.container.injection;

import app.event.EventBusSource;
import com.evtetec.commerce.container.view.CommerceContainerState;

/**
 * Supplies an hs.p_2 of container state built from the event bus source. It has the same result
 * type as CommerceContainerMviProvider but a different input.
 */
public final class CommerceContainerMviStreamProvider implements gs.d_2<hs.p_2<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  private final ws.b_2<EventBusSource> relayProvider;

  public CommerceContainerMviStreamProvider(CommerceContainerMviModule module,
      ws.b_2<EventBusSource> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public hs.p_2<CommerceContainerState> get() {
    // Reads the event bus provider and calls the module again on every get.
    return provideMviStream(module, relayProvider.get());
  }

  public static CommerceContainerMviStreamProvider create(CommerceContainerMviModule module,
      ws.b_2<EventBusSource> relayProvider) {
    return new CommerceContainerMviStreamProvider(module, relayProvider);
  }

  public static hs.p_2<CommerceContainerState> provideMviStream(
      CommerceContainerMviModule instance, EventBusSource relay) {
    return gs.f_2.e(instance.provideMviStream(relay));
  }
}
