package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;

import gs.f_2;

/**
 * Nothing is built here. Each get() asks the dependencies again, so the result is whatever
 * getDeepLinkFactory() returns at that moment.
 */
public final class DeepLinkFactoryProvider implements gs.d_2<DeepLinkFactory> {
  private final EntityLayoutDependencies dependencies;

  public DeepLinkFactoryProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public DeepLinkFactory get() {
    return provideDeepLinkFactory(dependencies);
  }

  public static DeepLinkFactoryProvider create(EntityLayoutDependencies dependencies) {
    return new DeepLinkFactoryProvider(dependencies);
  }

  public static DeepLinkFactory provideDeepLinkFactory(EntityLayoutDependencies dependencies) {
    return f_2.e(dependencies.getDeepLinkFactory());
  }
}
