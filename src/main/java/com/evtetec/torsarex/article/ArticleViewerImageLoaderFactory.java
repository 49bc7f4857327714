/*
 * Supplies the article viewer's ImageLoader from three inputs: a function that maps an Android
 * Context to a Glide RequestManager, a ScaledImageUrlResolverSubcomponent and a courier. get()
 * resolves them and passes them through the static provideImageLoader to the module's
 * provideImageLoader. ArticleViewerPreloadImageLoaderFactory takes the same inputs but calls a
 * different module method.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import com.evtetec.ui.image.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

public final class ArticleViewerImageLoaderFactory implements Factory<ImageLoader> {
  private final ArticleViewerDependencyModule module;

  /**
   * Provides a Function1 rather than a RequestManager, so the module receives a way to obtain a
   * RequestManager for each Context instead of one fixed instance.
   */
  private final Provider<Function1<Context, com.bumptech.glide.RequestManager>> glideProvider;

  private final Provider<ScaledImageUrlResolverSubcomponent> imageRepositoryProvider;

  private final Provider<SendingCourier> courierProvider;

  public ArticleViewerImageLoaderFactory(ArticleViewerDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> glideProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageRepositoryProvider,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.glideProvider = glideProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.courierProvider = courierProvider;
  }

  public static ArticleViewerImageLoaderFactory create(ArticleViewerDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> glideProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageRepositoryProvider,
      Provider<SendingCourier> courierProvider) {
    return new ArticleViewerImageLoaderFactory(module, glideProvider, imageRepositoryProvider, courierProvider);
  }

  public static ImageLoader provideImageLoader(ArticleViewerDependencyModule instance,
      Function1<Context, com.bumptech.glide.RequestManager> glide, ScaledImageUrlResolverSubcomponent imageRepository,
      SendingCourier courier) {
    // A null loader from the module throws NullPointerException.
    return checkNotNullFromProvides(instance.provideImageLoader( glide,  imageRepository,  courier));
  }

  @Override
  public ImageLoader get() {
    // Each get() resolves all three providers and asks the module for a loader again.
    return provideImageLoader(module, glideProvider.get(), imageRepositoryProvider.get(), courierProvider.get());
  }
}
