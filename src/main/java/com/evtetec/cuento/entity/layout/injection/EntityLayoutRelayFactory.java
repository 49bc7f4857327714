package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.mvi.relay.LifecycleEvent;

import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import hs.p_2;

public final class EntityLayoutRelayFactory implements Factory<p_2<LifecycleEvent>> {
  /**
   * Exposes the LifecycleEventRelay as a p_2<LifecycleEvent> through the module. Null throws
   * NullPointerException.
   */
  public static p_2<LifecycleEvent> provideRelay(EntityLayoutMviModule module,
      LifecycleEventRelay relay) {
    return Preconditions.checkNotNullFromProvides(module.provideRelay(relay));
  }
}
