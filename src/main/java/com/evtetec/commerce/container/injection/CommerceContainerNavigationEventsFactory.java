package com.evtetec.commerce.container.injection;

import app.event.EventBusSource;
import com.evtetec.commerce.container.view.CommerceContainerState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hs.p_2;
import javax.inject.Provider;

/**
 * Turns an EventBusSource into a stream of CommerceContainerState through the module. The source
 * is resolved again on every get().
 */
public final class CommerceContainerNavigationEventsFactory implements Factory<p_2<CommerceContainerState>> {
  private final CommerceContainerMviModule module;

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
   * provideNavigationEvents must not return null. A null fails here with a NullPointerException.
   */
  public static p_2<CommerceContainerState> provideNavigationEvents(
      CommerceContainerMviModule instance, EventBusSource navigationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationEvents(navigationProvider));
  }

  @Override
  public p_2<CommerceContainerState> get() {
    return provideNavigationEvents(module, navigationProvider.get());
  }
}
