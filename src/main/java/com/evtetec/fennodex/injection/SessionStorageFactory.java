/*
 * Exposes the ProgressRepository from FennoDexDependencies.getProgressRepository;
 * ResultFactoryProvider receives this type through its sessionStorageProvider. Each get() asks the
 * component again via the static proxy.
 */
package com.evtetec.fennodex.injection;

import app.progress.ProgressRepository;

public final class SessionStorageFactory implements dagger.internal.Factory<ProgressRepository> {
  private final FennoDexDependencies component;

  public SessionStorageFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public ProgressRepository get() {
    return proxyProvideSessionStorage(component);
  }

  public static SessionStorageFactory create(FennoDexDependencies component) {
    return new SessionStorageFactory(component);
  }

  public static ProgressRepository proxyProvideSessionStorage(FennoDexDependencies instance) {
    // Throws NullPointerException on a null repository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getProgressRepository());
  }
}
