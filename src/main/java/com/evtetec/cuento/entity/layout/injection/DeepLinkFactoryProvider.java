/*
 * Hands out the DeepLinkFactory held by EntityLayoutDependencies. get() and the static
 * provideDeepLinkFactory both read getDeepLinkFactory, so the dependencies object decides whether
 * the same instance comes back each time.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;

import dagger.internal.Preconditions;

public final class DeepLinkFactoryProvider implements dagger.internal.Factory<DeepLinkFactory> {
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
    // A null factory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dependencies.getDeepLinkFactory());
  }
}
