/*
 * Holds only a static method that turns a LifecycleEventRelay into an observable of
 * LifecycleEvent. The abstract class is never instantiated here, so whoever calls provideRelay
 * supplies the relay.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.mvi.relay.LifecycleEvent;

import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class EntityLayoutRelayFactory implements Factory<Observable<LifecycleEvent>> {
  /**
   * Exposes the LifecycleEventRelay as a Observable<LifecycleEvent> through the module. Null throws
   * NullPointerException.
   */
  public static Observable<LifecycleEvent> provideRelay(EntityLayoutMviModule module,
      LifecycleEventRelay relay) {
    return Preconditions.checkNotNullFromProvides(module.provideLifecycleEventObservable(relay));
  }
}
