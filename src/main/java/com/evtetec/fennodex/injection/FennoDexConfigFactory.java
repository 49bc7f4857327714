package com.evtetec.fennodex.injection;

import app.issue.FennoDexConfiguration;

/**
 * Hands out the FennoDexConfiguration held by FennoDexDependencies. Nothing is cached here,
 * so each get() reads the component again.
 */
public final class FennoDexConfigFactory implements dagger.internal.Factory<FennoDexConfiguration> {
  private final FennoDexDependencies component;

  public FennoDexConfigFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public FennoDexConfiguration get() {
    return proxyProvideFennoDexConfig(component);
  }

  public static FennoDexConfigFactory create(FennoDexDependencies component) {
    return new FennoDexConfigFactory(component);
  }

  public static FennoDexConfiguration proxyProvideFennoDexConfig(FennoDexDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getFennoDexConfiguration());
  }
}
