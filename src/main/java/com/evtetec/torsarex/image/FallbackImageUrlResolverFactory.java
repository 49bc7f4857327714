/*
 * Supplies an ImageUrlResolver by passing a String-to-String function, pulled from urlMapProvider
 * at each get() call, to the module's provideAlternateImageUrlResolver.
 * ScaledImageUrlResolverFactory uses the same module type and input type but calls
 * provideImageUrlResolver, so the wiring that builds these two decides which url map each
 * receives.
 */
package com.evtetec.torsarex.image;

import kotlin.jvm.functions.Function1;
import com.evtetec.ui.image.ImageUrlResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FallbackImageUrlResolverFactory implements Factory<ImageUrlResolver> {
  public FallbackImageUrlResolverFactory(ScaledImageUrlResolverModule module,
      Provider<Function1<String, String>> urlMapProvider) {
    this.module = module;
    this.urlMapProvider = urlMapProvider;
  }

  public static ImageUrlResolver provideFallbackImageUrlResolver(
      ScaledImageUrlResolverModule instance, Function1<String, String> urlMap) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlternateImageUrlResolver(urlMap));
  }

  @Override
  public ImageUrlResolver get() {
    return provideFallbackImageUrlResolver(module, urlMapProvider.get());
  }

  private final ScaledImageUrlResolverModule module;

  private final Provider<Function1<String, String>> urlMapProvider;
}
