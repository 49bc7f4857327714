/*
 * Supplies a second ImageLoader from the same three inputs as ArticleViewerImageLoaderFactory, but
 * by way of the module's provideImageLoaderWithLocalEncryptedPersistence. get() resolves the Glide
 * function, the ScaledImageUrlResolverSubcomponent and the courier and passes them through the
 * static providePreloadImageLoader.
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

public final class ArticleViewerPreloadImageLoaderFactory implements Factory<ImageLoader> {
  private final ArticleViewerDependencyModule module;

  /**
   * A function from Context to Glide RequestManager, handed to the module unchanged.
   */
  private final Provider<Function1<Context, com.bumptech.glide.RequestManager>> glideProvider;

  private final Provider<ScaledImageUrlResolverSubcomponent> imageRepositoryProvider;

  /**
   * The courier is passed as the last module argument.
   */
  private final Provider<SendingCourier> courierProvider;

  public ArticleViewerPreloadImageLoaderFactory(ArticleViewerDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> glideProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageRepositoryProvider,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.glideProvider = glideProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.courierProvider = courierProvider;
  }

  public static ArticleViewerPreloadImageLoaderFactory create(ArticleViewerDependencyModule module,
      Provider<Function1<Context, com.bumptech.glide.RequestManager>> glideProvider,
      Provider<ScaledImageUrlResolverSubcomponent> imageRepositoryProvider,
      Provider<SendingCourier> courierProvider) {
    return new ArticleViewerPreloadImageLoaderFactory(module, glideProvider, imageRepositoryProvider, courierProvider);
  }

  public static ImageLoader providePreloadImageLoader(ArticleViewerDependencyModule instance,
      Function1<Context, com.bumptech.glide.RequestManager> glide, ScaledImageUrlResolverSubcomponent imageRepository,
      SendingCourier courier) {
    // Only the module method differs from ArticleViewerImageLoaderFactory.provideImageLoader; a
    // null result throws NullPointerException.
    return checkNotNullFromProvides(instance.provideImageLoaderWithLocalEncryptedPersistence( glide,  imageRepository,  courier));
  }

  @Override
  public ImageLoader get() {
    // Resolves all three providers on each call, in argument order, before the module runs.
    return providePreloadImageLoader(module, glideProvider.get(), imageRepositoryProvider.get(), courierProvider.get());
  }
}
