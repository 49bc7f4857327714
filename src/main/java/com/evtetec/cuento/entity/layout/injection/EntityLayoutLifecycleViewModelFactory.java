/*
 * Although the class is named for a view model, it produces an observable of LayoutAction from the
 * module's provideIntentSource. The static provideLifecycleViewModel lets callers skip the
 * providers and pass values they already hold.
 */
package com.evtetec.cuento.entity.layout.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;

import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import ui.layout.LayoutIdentifier;

import javax.inject.Provider;

/**
 * Supplies the lifecycle-bound Observable<LayoutAction>, built from the lifecycle owner, layout
 * identifier, configuration and event relay.
 */
public final class EntityLayoutLifecycleViewModelFactory implements Factory<Observable<LayoutAction>> {
  private final EntityLayoutMviModule module;

  private final Provider<ViewModelStoreOwner> lifecycleOwnerProvider;

  /**
   * Although it is named for state, this provider supplies the LayoutIdentifier, which is passed
   * second to the module.
   */
  private final Provider<LayoutIdentifier> stateProvider;

  /**
   * Although it is named for a view, this provider supplies the EntityLayoutConfiguration, which
   * is passed third.
   */
  private final Provider<EntityLayoutConfiguration> viewProvider;

  private final Provider<LifecycleEventRelay> relayProvider;

  public EntityLayoutLifecycleViewModelFactory(EntityLayoutMviModule module,
      Provider<ViewModelStoreOwner> lifecycleOwnerProvider, Provider<LayoutIdentifier> stateProvider,
      Provider<EntityLayoutConfiguration> viewProvider,
      Provider<LifecycleEventRelay> relayProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.stateProvider = stateProvider;
    this.viewProvider = viewProvider;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<LayoutAction> get() {
    // The four providers are resolved left to right on each call: owner, identifier,
    // configuration, then relay. A provider that throws stops the rest. The owner must be
    // available when get() runs, not when the factory is built.
    return provideLifecycleViewModel(module, lifecycleOwnerProvider.get(), stateProvider.get(), viewProvider.get(), relayProvider.get());
  }

  public static EntityLayoutLifecycleViewModelFactory create(EntityLayoutMviModule module,
      Provider<ViewModelStoreOwner> lifecycleOwnerProvider, Provider<LayoutIdentifier> stateProvider,
      Provider<EntityLayoutConfiguration> viewProvider,
      Provider<LifecycleEventRelay> relayProvider) {
    return new EntityLayoutLifecycleViewModelFactory(module, lifecycleOwnerProvider, stateProvider, viewProvider, relayProvider);
  }

  public static Observable<LayoutAction> provideLifecycleViewModel(EntityLayoutMviModule module,
      ViewModelStoreOwner lifecycleOwner, LayoutIdentifier state, EntityLayoutConfiguration view, LifecycleEventRelay relay) {
    // A null from provideIntentSource becomes a NullPointerException, so the caller gets either a
    // usable observable or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideIntentSource(lifecycleOwner, state, view, relay));
  }
}
