/*
 * Turns an EventBusSource into an Observable<CommerceContainerState> through the MVI module's
 * provideNavigationEvents, resolving the source on each get() and raising a NullPointerException
 * on a null stream.
 */
package com.evtetec.commerce.container.injection;

import app.event.EventBusSource;
import com.evtetec.commerce.container.view.CommerceContainerState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class CommerceContainerNavigationEventsFactory implements Factory<Observable<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

  /**
   * Supplies the event bus source; nothing is read from it here, it is only forwarded to the
   * module.
   */
  private final Provider<EventBusSource> navigationProvider;

  public CommerceContainerNavigationEventsFactory(CommerceContainerMviModule module,
      Provider<EventBusSource> navigationProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
  }

  public static CommerceContainerNavigationEventsFactory create(CommerceContainerMviModule module,
      Provider<EventBusSource> navigationProvider) {
    return new CommerceContainerNavigationEventsFactory(module, navigationProvider);
  }

  /**
   * Produces the same type as CommerceContainerLifecycleEventsFactory and
   * CommerceContainerViewEventsFactory; only the input differs.
   */
  public static Observable<CommerceContainerState> provideNavigationEvents(
      CommerceContainerMviModule instance, EventBusSource navigationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationEvents(navigationProvider));
  }

  @Override
  public Observable<CommerceContainerState> get() {
    return provideNavigationEvents(module, navigationProvider.get());
  }
}
