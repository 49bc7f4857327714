/*
 * Turns an EventBusSource into the observable stream of LayoutAction used for new intents, through
 * the module's provideNewIntentObservable.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;

import app.event.EventBusSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the Observable<LayoutAction> from provideIntents, with the EventBusSource resolved on each
 * get().
 */
public final class EntityLayoutIntentsFactory implements Factory<Observable<LayoutAction>> {
  private final EntityLayoutMviModule module;

  /**
   * Although it is named for a router, this provider yields the EventBusSource that the module
   * receives as its router argument.
   */
  private final Provider<EventBusSource> routerProvider;

  public EntityLayoutIntentsFactory(EntityLayoutMviModule module,
      Provider<EventBusSource> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public Observable<LayoutAction> get() {
    return provideIntents(module, routerProvider.get());
  }

  public static EntityLayoutIntentsFactory create(EntityLayoutMviModule module,
      Provider<EventBusSource> routerProvider) {
    return new EntityLayoutIntentsFactory(module, routerProvider);
  }

  public static Observable<LayoutAction> provideIntents(EntityLayoutMviModule module,
      EventBusSource router) {
    // Each call reaches the module again with the newly resolved source, so two get() calls may
    // yield two separate observables unless the module returns a shared one. A null observable
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNewIntentObservable(router));
  }
}
