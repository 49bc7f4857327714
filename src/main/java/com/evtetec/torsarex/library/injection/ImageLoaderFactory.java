/*
 * Builds an ImageLoader by resolving three upstream providers and passing their values to
 * provideImageLoaderDefault on LibraryDependencyModule. The static provideImageLoader serves a
 * caller that already holds the three values and needs no providers, while get() resolves them
 * first; both paths share the same null check.
 */
package com.evtetec.torsarex.library.injection;

import android.content.Context;
import com.bumptech.glide.RequestManager;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import com.evtetec.ui.image.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import javax.inject.Provider;

/**
 * Builds the ImageLoader from a Context-to-RequestManager function, the scaled image URL resolver
 * subcomponent and the TelemetryComponent; glideProvider has the same type that
 * RequestManagerFactoryFactory supplies.
 */
public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final LibraryDependencyModule module;

  /**
   * Yields a function from Context to RequestManager rather than a RequestManager, so no Context
   * is needed when this factory runs.
   */
  private final Provider<Function1<Context, RequestManager>> glideProvider;

  private final Provider<ScaledImageUrlResolverSubcomponent> imageConfigProvider;

  private final Provider<TelemetryComponent> appConfigProvider;

  public ImageLoaderFactory(LibraryDependencyModule module,
      Provider<Function1<Context, RequestManager>> glideProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageConfigProvider,
      Provider<TelemetryComponent> appConfigProvider) {
    this.module = module;
    this.glideProvider = glideProvider;
    this.imageConfigProvider = imageConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static ImageLoaderFactory create(LibraryDependencyModule module,
      Provider<Function1<Context, RequestManager>> glideProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageConfigProvider,
      Provider<TelemetryComponent> appConfigProvider) {
    return new ImageLoaderFactory(module, glideProvider, imageConfigProvider, appConfigProvider);
  }

  public static ImageLoader provideImageLoader(LibraryDependencyModule module,
      Function1<Context, RequestManager> glide, ScaledImageUrlResolverSubcomponent imageConfig,
      TelemetryComponent appConfig) {
    // A null from provideImageLoaderDefault fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideImageLoaderDefault(glide, imageConfig, appConfig));
  }

  @Override
  public ImageLoader get() {
    // Java evaluates arguments left to right, so the glide, image config and app config providers
    // are queried in that order on every call, and no result is cached.
    return provideImageLoader(module, glideProvider.get(), imageConfigProvider.get(), appConfigProvider.get());
  }
}
