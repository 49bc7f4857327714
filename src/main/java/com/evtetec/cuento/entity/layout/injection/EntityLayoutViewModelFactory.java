/*
 * Produces the display-option observable of LayoutAction by combining an event source with a
 * LayoutIdentifier through the module's provideDisplayOptionIntentObservable.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;

import app.event.EventBusSource;

import ui.layout.LayoutIdentifier;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds the Observable<LayoutAction> through provideViewModelStore from a router and a layout
 * identifier.
 */
public final class EntityLayoutViewModelFactory implements Factory<Observable<LayoutAction>> {
  private final EntityLayoutMviModule module;

  /**
   * Supplies the EventBusSource, which is passed first as the router argument.
   */
  private final Provider<EventBusSource> routerProvider;

  /**
   * Although it is named for state, this provider supplies the LayoutIdentifier, which is passed
   * second.
   */
  private final Provider<LayoutIdentifier> stateProvider;

  public EntityLayoutViewModelFactory(EntityLayoutMviModule module,
      Provider<EventBusSource> routerProvider, Provider<LayoutIdentifier> stateProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public Observable<LayoutAction> get() {
    // The event source is resolved before the identifier, and both are fetched anew on every call,
    // with nothing cached here. If the source provider throws, the identifier is never fetched.
    return provideViewModelStore(module, routerProvider.get(), stateProvider.get());
  }

  public static EntityLayoutViewModelFactory create(EntityLayoutMviModule module,
      Provider<EventBusSource> routerProvider, Provider<LayoutIdentifier> stateProvider) {
    return new EntityLayoutViewModelFactory(module, routerProvider, stateProvider);
  }

  public static Observable<LayoutAction> provideViewModelStore(EntityLayoutMviModule module,
      EventBusSource router, LayoutIdentifier state) {
    // A null from provideDisplayOptionIntentObservable throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.provideDisplayOptionIntentObservable(router, state));
  }
}
