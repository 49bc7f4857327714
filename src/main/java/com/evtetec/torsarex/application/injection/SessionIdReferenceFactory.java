/*
 * Supplies an AtomicReference<UUID> from ApplicationModule.provideUuidReference(), with no
 * providers to resolve.
 */
package com.evtetec.torsarex.application.injection;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionIdReferenceFactory implements Factory<AtomicReference<UUID>> {
  private final ApplicationModule module;

  public SessionIdReferenceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AtomicReference<UUID> get() {
    // Nothing is cached here, so whether callers share one reference, and so see each other's UUID
    // updates, depends on the module's method.
    return provideSessionIdReference(module);
  }

  public static SessionIdReferenceFactory create(ApplicationModule module) {
    return new SessionIdReferenceFactory(module);
  }

  public static AtomicReference<UUID> provideSessionIdReference(ApplicationModule instance) {
    // Null is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUuidReference());
  }
}
