package com.evtetec.torsarex.application.injection;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import gs.d_2;
import gs.f_2;

/**
 * Supplies the AtomicReference<UUID> from ApplicationModule.provideUuidReference. Holders of the
 * same reference see each other's updates.
 */
public final class SessionIdReferenceFactory implements d_2<AtomicReference<UUID>> {
  private final ApplicationModule module;

  public SessionIdReferenceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AtomicReference<UUID> get() {
    return provideSessionIdReference(module);
  }

  public static SessionIdReferenceFactory create(ApplicationModule module) {
    return new SessionIdReferenceFactory(module);
  }

  public static AtomicReference<UUID> provideSessionIdReference(ApplicationModule instance) {
    return f_2.e(instance.provideUuidReference());
  }
}
