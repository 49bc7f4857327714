package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;

/**
 * Despite its name, this supplies the AdaptersByClass from getDefaultAdapterDelegate, not a
 * repository. get() asks the component on each call.
 */
public final class ArchiveRepositoryFactory implements dagger.internal.Factory<AdaptersByClass> {
  private final SyteToDependencies component;

  public ArchiveRepositoryFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public AdaptersByClass get() {
    return proxyProvideArchiveRepository(component);
  }

  public static ArchiveRepositoryFactory create(SyteToDependencies component) {
    return new ArchiveRepositoryFactory(component);
  }

  public static AdaptersByClass proxyProvideArchiveRepository(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getDefaultAdapterDelegate());
  }
}
