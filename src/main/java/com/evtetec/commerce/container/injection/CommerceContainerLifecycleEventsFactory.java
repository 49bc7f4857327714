/*
 * Derives an Observable<CommerceContainerState> from a LifecycleEventRelay through the MVI
 * module's provideLifecycleEvents. The relay is resolved on each get(), and a null stream raises a
 * NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.view.CommerceContainerState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class CommerceContainerLifecycleEventsFactory implements Factory<Observable<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  /**
   * Supplies the relay the module turns into a state stream; it is resolved per call, so each
   * stream is built over whatever relay the provider returns then.
   */
  private final Provider<LifecycleEventRelay> relayProvider;

  public CommerceContainerLifecycleEventsFactory(CommerceContainerMviModule module,
      Provider<LifecycleEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static CommerceContainerLifecycleEventsFactory create(CommerceContainerMviModule module,
      Provider<LifecycleEventRelay> relayProvider) {
    return new CommerceContainerLifecycleEventsFactory(module, relayProvider);
  }

  /**
   * Shares its return type with the navigation and view event factories; only the input differs.
   */
  public static Observable<CommerceContainerState> provideLifecycleEvents(
      CommerceContainerMviModule instance, LifecycleEventRelay relayProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleEvents(relayProvider));
  }

  @Override
  public Observable<CommerceContainerState> get() {
    return provideLifecycleEvents(module, relayProvider.get());
  }
}
