/*
 * Supplies an ImageUrlResolver from ImageUrlResolverModule.provideImageUrlResolver, fed with the
 * String-to-String function from urlMapProvider. UrlMapFactory supplies that function type from
 * the same module type.
 */
package com.evtetec.torsarex.image;

import kotlin.jvm.functions.Function1;
import com.evtetec.ui.image.ImageUrlResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageUrlResolverFactory implements Factory<ImageUrlResolver> {
  public ImageUrlResolverFactory(ImageUrlResolverModule module, Provider<Function1<String, String>> urlMapProvider) {
    this.module = module;
    this.urlMapProvider = urlMapProvider;
  }

  public static ImageUrlResolver provideImageUrlResolver(ImageUrlResolverModule instance, Function1<String, String> urlMap) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // a resolver handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageUrlResolver(urlMap));
  }

  @Override
  public ImageUrlResolver get() {
    return provideImageUrlResolver(module, urlMapProvider.get());
  }

  private final ImageUrlResolverModule module;

  private final Provider<Function1<String, String>> urlMapProvider;
}
