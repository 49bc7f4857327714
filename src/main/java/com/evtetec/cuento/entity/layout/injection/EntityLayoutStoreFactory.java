/*
 * Although it is named for a store, this class produces the observable of section navigation
 * LayoutAction values that the module's provideSectionNavigationIntentObservable builds from an
 * EventBusSource.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;

import app.event.EventBusSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the Observable<LayoutAction> from provideStore, resolving the EventBusSource on every get().
 */
public final class EntityLayoutStoreFactory implements Factory<Observable<LayoutAction>> {
  private final EntityLayoutMviModule module;

  /**
   * Although it is named for a router, this provider supplies the EventBusSource that is passed to
   * the module.
   */
  private final Provider<EventBusSource> routerProvider;

  public EntityLayoutStoreFactory(EntityLayoutMviModule module,
      Provider<EventBusSource> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public Observable<LayoutAction> get() {
    return provideStore(module, routerProvider.get());
  }

  public static EntityLayoutStoreFactory create(EntityLayoutMviModule module,
      Provider<EventBusSource> routerProvider) {
    return new EntityLayoutStoreFactory(module, routerProvider);
  }

  public static Observable<LayoutAction> provideStore(EntityLayoutMviModule module,
      EventBusSource router) {
    // Nothing is cached, so each get() asks the module again with the newly resolved source; a
    // null observable becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSectionNavigationIntentObservable(router));
  }
}
