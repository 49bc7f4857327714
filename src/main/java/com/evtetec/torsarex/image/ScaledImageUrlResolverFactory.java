/*
 * Supplies an ImageUrlResolver by calling provideImageUrlResolver on ScaledImageUrlResolverModule
 * with the String-to-String function pulled from urlMapProvider. ImageUrlResolverFactory calls a
 * method of the same name on ImageUrlResolverModule instead, so the module type is what separates
 * the two.
 */
package com.evtetec.torsarex.image;

import kotlin.jvm.functions.Function1;
import com.evtetec.ui.image.ImageUrlResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScaledImageUrlResolverFactory implements Factory<ImageUrlResolver> {
  public ScaledImageUrlResolverFactory(ScaledImageUrlResolverModule module,
      Provider<Function1<String, String>> urlMapProvider) {
    this.module = module;
    this.urlMapProvider = urlMapProvider;
  }

  public static ImageUrlResolver provideScaledImageUrlResolver(
      ScaledImageUrlResolverModule instance, Function1<String, String> urlMap) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageUrlResolver(urlMap));
  }

  @Override
  public ImageUrlResolver get() {
    return provideScaledImageUrlResolver(module, urlMapProvider.get());
  }

  private final ScaledImageUrlResolverModule module;

  private final Provider<Function1<String, String>> urlMapProvider;
}
