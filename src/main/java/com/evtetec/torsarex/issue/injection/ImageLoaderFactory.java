/*
 * Supplies an ImageLoader from the module's provideImageLoaderDefault, given a Context-to-Glide
 * RequestManager function, an ImageUrlResolverSubcomponent and the TelemetryComponent, all pulled
 * from providers when get() runs. AltImageLoaderFactory has the same shape but calls
 * provideImageLoaderThumbnail with a ScaledImageUrlResolverSubcomponent. Both produce ImageLoader,
 * and those are the only differences.
 */
package com.evtetec.torsarex.issue.injection;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.image.ImageUrlResolverSubcomponent;
import com.evtetec.ui.image.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  public ImageLoaderFactory(FennoDexDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> requestFactoryProvider,
      Provider<ImageUrlResolverSubcomponent> imageUrlResolverSubcomponentProvider,
      Provider<TelemetryComponent> applicationComponentProvider) {
    this.module = module;
    this.requestFactoryProvider = requestFactoryProvider;
    this.imageUrlResolverSubcomponentProvider = imageUrlResolverSubcomponentProvider;
    this.applicationComponentProvider = applicationComponentProvider;
  }

  public static ImageLoaderFactory create(FennoDexDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> requestFactoryProvider,
      Provider<ImageUrlResolverSubcomponent> imageUrlResolverSubcomponentProvider,
      Provider<TelemetryComponent> applicationComponentProvider) {
    // Static builder equal to the constructor; providers are stored, not called.
    return new ImageLoaderFactory(module, requestFactoryProvider,
        imageUrlResolverSubcomponentProvider, applicationComponentProvider);
  }

  public static ImageLoader provideImageLoader(FennoDexDependencyModule instance,
      Function1<Context, com.bumptech.glide.RequestManager> requestFactory,
      ImageUrlResolverSubcomponent imageUrlResolverSubcomponent,
      TelemetryComponent applicationComponent) {
    // A null loader from the module makes Dagger's check throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderDefault(requestFactory, imageUrlResolverSubcomponent, applicationComponent));
  }

  @Override
  public ImageLoader get() {
    // Arguments are evaluated left to right, so the request function is pulled first and telemetry
    // last; each call repeats all three pulls and the module call.
    return provideImageLoader(module, requestFactoryProvider.get(), imageUrlResolverSubcomponentProvider.get(), applicationComponentProvider.get());
  }

  private final FennoDexDependencyModule module;

  private final Provider<Function1<Context, com.bumptech.glide.RequestManager>> requestFactoryProvider;

  private final Provider<ImageUrlResolverSubcomponent> imageUrlResolverSubcomponentProvider;

  private final Provider<TelemetryComponent> applicationComponentProvider;
}
