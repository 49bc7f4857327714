package com.evtetec.libissuearchive.injection;

import app.syteto.SyteToTextContextBuilder;

/**
 * Despite the State names, this supplies the SyteToTextContextBuilder from
 * createContextBuilder on the MVI module, once per get().
 */
public final class MviStateFactory implements dagger.internal.Factory<SyteToTextContextBuilder> {
  private final SyteToMviModule module;

  public MviStateFactory(SyteToMviModule module) {
    this.module = module;
  }

  @Override
  public SyteToTextContextBuilder get() {
    return proxyProvideState(module);
  }

  public static MviStateFactory create(
      SyteToMviModule module) {
    return new MviStateFactory(module);
  }

  public static SyteToTextContextBuilder proxyProvideState(SyteToMviModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createContextBuilder());
  }
}
