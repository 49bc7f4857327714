/*
 * Supplies a String-to-String function by handing the stored dimension and a two-argument String
 * function to the module's provideImageLoaderUrlProcessorPercentage20. The two-argument function
 * is pulled from urlProcessorProvider on every get() call. SizedUrlMapFactory takes the same three
 * inputs and differs only by calling provideImageLoaderUrlProcessorMax.
 */
package com.evtetec.torsarex.image;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlternateSizedUrlMapFactory implements Factory<Function1<String, String>> {
  public AlternateSizedUrlMapFactory(ScaledImageUrlResolverModule module, int dimension,
      Provider<Function2<String, String, String>> urlProcessorProvider) {
    this.module = module;
    this.dimension = dimension;
    this.urlProcessorProvider = urlProcessorProvider;
  }

  public static Function1<String, String> provideAlternateSizedUrlMap(
      ScaledImageUrlResolverModule instance, int dimension, Function2<String, String, String> urlProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderUrlProcessorPercentage20(dimension, urlProcessor));
  }

  @Override
  public Function1<String, String> get() {
    return provideAlternateSizedUrlMap(module, dimension, urlProcessorProvider.get());
  }

  private final ScaledImageUrlResolverModule module;

  /**
   * Fixed at construction and passed through unchanged; no range check happens here.
   */
  private final int dimension;

  private final Provider<Function2<String, String, String>> urlProcessorProvider;
}
