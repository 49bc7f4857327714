/*
 * Supplies an ImageLoader from the module's provideImageLoaderThumbnail, built from a
 * Context-to-Glide RequestManager function, the ScaledImageUrlResolverSubcomponent and the
 * TelemetryComponent. The three inputs are pulled from their providers only when get() runs, once
 * each per call. ImageLoaderFactory produces the same ImageLoader type from
 * provideImageLoaderDefault and the plain ImageUrlResolverSubcomponent, so the two loaders cannot
 * be told apart by type alone.
 */
package com.evtetec.torsarex.issue.injection;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import com.evtetec.ui.image.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AltImageLoaderFactory implements Factory<ImageLoader> {
  public AltImageLoaderFactory(FennoDexDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> requestFactoryProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageUrlResolverSubcomponentProvider,
      Provider<TelemetryComponent> applicationComponentProvider) {
    this.module = module;
    this.requestFactoryProvider = requestFactoryProvider;
    this.imageUrlResolverSubcomponentProvider = imageUrlResolverSubcomponentProvider;
    this.applicationComponentProvider = applicationComponentProvider;
  }

  public static AltImageLoaderFactory create(FennoDexDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> requestFactoryProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageUrlResolverSubcomponentProvider,
      Provider<TelemetryComponent> applicationComponentProvider) {
    // Static entry point equal to the constructor; it only stores the providers and resolves
    // nothing.
    return new AltImageLoaderFactory(module, requestFactoryProvider,
        imageUrlResolverSubcomponentProvider, applicationComponentProvider);
  }

  public static ImageLoader provideAltImageLoader(FennoDexDependencyModule instance,
      Function1<Context, com.bumptech.glide.RequestManager> requestFactory,
      ScaledImageUrlResolverSubcomponent imageUrlResolverScaledSubcomponent,
      TelemetryComponent applicationComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderThumbnail(requestFactory, imageUrlResolverScaledSubcomponent, applicationComponent));
  }

  @Override
  public ImageLoader get() {
    // Java evaluates the arguments left to right, so the providers are pulled in that order, and
    // if one throws, the later ones are never called.
    return provideAltImageLoader(module, requestFactoryProvider.get(), imageUrlResolverSubcomponentProvider.get(), applicationComponentProvider.get());
  }

  private final FennoDexDependencyModule module;

  private final Provider<Function1<Context, com.bumptech.glide.RequestManager>> requestFactoryProvider;

  /**
   * Typed as ScaledImageUrlResolverSubcomponent, the input that sets this loader apart from the
   * one ImageLoaderFactory builds.
   */
  private final Provider<ScaledImageUrlResolverSubcomponent> imageUrlResolverSubcomponentProvider;

  private final Provider<TelemetryComponent> applicationComponentProvider;
}
