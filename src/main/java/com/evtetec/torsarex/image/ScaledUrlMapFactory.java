package com.evtetec.torsarex.image;

import kotlin.jvm.functions.Function2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the two-argument String function from ScaledImageUrlResolverModule. The sized factories
 * take this Function2 through their urlProcessorProvider.
 */
public final class ScaledUrlMapFactory implements Factory<Function2<String, String, String>> {
  public ScaledUrlMapFactory(ScaledImageUrlResolverModule module) {
    this.module = module;
  }

  public static Function2<String, String, String> provideScaledUrlMap(
      ScaledImageUrlResolverModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderUrlProcessor());
  }

  @Override
  public Function2<String, String, String> get() {
    return provideScaledUrlMap(module);
  }

  private final ScaledImageUrlResolverModule module;
}
