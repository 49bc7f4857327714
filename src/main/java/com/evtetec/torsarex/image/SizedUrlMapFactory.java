/*
 * Supplies a String-to-String function by passing the stored dimension and a two-argument String
 * function to the module's provideImageLoaderUrlProcessorMax. The two-argument function is pulled
 * from urlProcessorProvider on every get() call, while the dimension is fixed when the factory is
 * built. AlternateSizedUrlMapFactory has this shape but calls
 * provideImageLoaderUrlProcessorPercentage20.
 */
package com.evtetec.torsarex.image;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SizedUrlMapFactory implements Factory<Function1<String, String>> {
  public SizedUrlMapFactory(ScaledImageUrlResolverModule module, int dimension,
      Provider<Function2<String, String, String>> urlProcessorProvider) {
    this.module = module;
    this.dimension = dimension;
    this.urlProcessorProvider = urlProcessorProvider;
  }

  public static Function1<String, String> provideSizedUrlMap(
      ScaledImageUrlResolverModule instance, int dimension, Function2<String, String, String> urlProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderUrlProcessorMax(dimension, urlProcessor));
  }

  @Override
  public Function1<String, String> get() {
    return provideSizedUrlMap(module, dimension, urlProcessorProvider.get());
  }

  private final ScaledImageUrlResolverModule module;

  /**
   * Passed through as given; zero or negative values are not checked here.
   */
  private final int dimension;

  private final Provider<Function2<String, String, String>> urlProcessorProvider;
}
