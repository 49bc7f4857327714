package com.evtetec.libissuearchive.injection;

import app.syteto.SyteToTextContextBuilder;

/**
 * This supplies the SyteToTextContextBuilder from
 * createContextBuilder on the MVI module, once per get().
 */
public final class MviContextBuilderFactory implements dagger.internal.Factory<SyteToTextContextBuilder> {
  private final SyteToMviModule module;

  public MviContextBuilderFactory(SyteToMviModule module) {
    this.module = module;
  }

  @Override
  public SyteToTextContextBuilder get() {
    return proxyProvideContextBuilder(module);
  }

  public static MviContextBuilderFactory create(
      SyteToMviModule module) {
    return new MviContextBuilderFactory(module);
  }

  public static SyteToTextContextBuilder proxyProvideContextBuilder(SyteToMviModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createContextBuilder());
  }
}
