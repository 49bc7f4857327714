/*
 * Produces the container state Observable from an EventBusSource. get fetches the source from
 * relayProvider and passes it to the static provideMviStream. That method calls the module's
 * provideMviStream and throws NullPointerException on a null stream.
 */
package com.evtetec.commerce.container.injection;

import app.event.EventBusSource;
import com.evtetec.commerce.container.view.CommerceContainerState;

/**
 * Supplies an io.reactivex.Observable of container state built from the event bus source. It has the same result
 * type as CommerceContainerMviProvider but a different input.
 */
public final class CommerceContainerMviStreamProvider implements dagger.internal.Factory<io.reactivex.Observable<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  /**
   * The only varying input; every get call asks it for the current EventBusSource.
   */
  private final javax.inject.Provider<EventBusSource> relayProvider;

  public CommerceContainerMviStreamProvider(CommerceContainerMviModule module,
      javax.inject.Provider<EventBusSource> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public io.reactivex.Observable<CommerceContainerState> get() {
    return provideMviStream(module, relayProvider.get());
  }

  public static CommerceContainerMviStreamProvider create(CommerceContainerMviModule module,
      javax.inject.Provider<EventBusSource> relayProvider) {
    return new CommerceContainerMviStreamProvider(module, relayProvider);
  }

  public static io.reactivex.Observable<CommerceContainerState> provideMviStream(
      CommerceContainerMviModule instance, EventBusSource relay) {
    // The static method and the module method share a name but not a signature; this one takes the
    // module instance as its first parameter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMviStream(relay));
  }
}
