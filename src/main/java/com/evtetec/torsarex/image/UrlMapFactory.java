/*
 * Supplies a String-to-String function from ImageUrlResolverModule.provideImageLoaderUrlProcessor
 * with no inputs. The same-named method on ScaledImageUrlResolverModule yields a two-argument
 * function instead, as ScaledUrlMapFactory shows.
 */
package com.evtetec.torsarex.image;

import kotlin.jvm.functions.Function1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlMapFactory implements Factory<Function1<String, String>> {
  public UrlMapFactory(ImageUrlResolverModule module) {
    this.module = module;
  }

  public static Function1<String, String> provideUrlMap(ImageUrlResolverModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderUrlProcessor());
  }

  @Override
  public Function1<String, String> get() {
    return provideUrlMap(module);
  }

  private final ImageUrlResolverModule module;
}
