package com.evtetec.libissuearchive.injection;

import syteto.SyteToSource;

/**
 * This supplies the SyteToSource returned by getRepository on the
 * dependencies component, once per get().
 */
public final class ArchiveSourceFactory implements dagger.internal.Factory<SyteToSource> {
  private final SyteToDependencies component;

  public ArchiveSourceFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public SyteToSource get() {
    return proxyProvideSource(component);
  }

  public static ArchiveSourceFactory create(SyteToDependencies component) {
    return new ArchiveSourceFactory(component);
  }

  public static SyteToSource proxyProvideSource(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getRepository());
  }
}
