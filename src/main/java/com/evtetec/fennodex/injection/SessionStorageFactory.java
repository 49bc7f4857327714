package com.evtetec.fennodex.injection;

import app.progress.ProgressRepository;

/**
 * Supplies the ProgressRepository from the dependencies component. Each get() call asks
 * getProgressRepository again rather than reusing a result.
 */
public final class SessionStorageFactory implements gs.d_2<ProgressRepository> {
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
    return gs.f_2.e(
        instance.getProgressRepository());
  }
}
