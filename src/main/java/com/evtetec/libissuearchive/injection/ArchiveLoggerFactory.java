package com.evtetec.libissuearchive.injection;

import syteto.SyteToSource;

/**
 * Despite the Logger names, this supplies the SyteToSource returned by getRepository on the
 * dependencies component, once per get().
 */
public final class ArchiveLoggerFactory implements dagger.internal.Factory<SyteToSource> {
  private final SyteToDependencies component;

  public ArchiveLoggerFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public SyteToSource get() {
    return proxyProvideLogger(component);
  }

  public static ArchiveLoggerFactory create(SyteToDependencies component) {
    return new ArchiveLoggerFactory(component);
  }

  public static SyteToSource proxyProvideLogger(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getRepository());
  }
}
