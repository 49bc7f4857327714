package com.evtetec.torsarex.library.injection;

import android.content.Context;
import com.bumptech.glide.i_2;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import com.evtetec.ui.image.ImageLoader;
import gs.d_2;
import gs.f_2;
import app.functions.l_2;
import ws.b_2;

/**
 * Builds the ImageLoader from a Context-to-i_2 function, the scaled image URL resolver
 * subcomponent and the TelemetryComponent; glideProvider has the same type that
 * RequestManagerFactoryFactory supplies.
 */
public final class ImageLoaderFactory implements d_2<ImageLoader> {
  private final LibraryDependencyModule module;

  private final b_2<l_2<Context, i_2>> glideProvider;

  private final b_2<ScaledImageUrlResolverSubcomponent> imageConfigProvider;

  private final b_2<TelemetryComponent> appConfigProvider;

  public ImageLoaderFactory(LibraryDependencyModule module,
      b_2<l_2<Context, i_2>> glideProvider,
      b_2<ScaledImageUrlResolverSubcomponent> imageConfigProvider,
      b_2<TelemetryComponent> appConfigProvider) {
    this.module = module;
    this.glideProvider = glideProvider;
    this.imageConfigProvider = imageConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static ImageLoaderFactory create(LibraryDependencyModule module,
      b_2<l_2<Context, i_2>> glideProvider,
      b_2<ScaledImageUrlResolverSubcomponent> imageConfigProvider,
      b_2<TelemetryComponent> appConfigProvider) {
    return new ImageLoaderFactory(module, glideProvider, imageConfigProvider, appConfigProvider);
  }

  public static ImageLoader provideImageLoader(LibraryDependencyModule module,
      l_2<Context, i_2> glide, ScaledImageUrlResolverSubcomponent imageConfig,
      TelemetryComponent appConfig) {
    return f_2.e(module.createImageLoader(glide, imageConfig, appConfig));
  }

  @Override
  public ImageLoader get() {
    // All three providers are resolved in argument order on every call before the module builds
    // the loader, and one that throws stops the build there.
    return provideImageLoader(module, glideProvider.get(), imageConfigProvider.get(), appConfigProvider.get());
  }
}
