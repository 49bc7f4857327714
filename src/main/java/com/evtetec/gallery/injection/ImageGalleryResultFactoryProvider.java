/*
 * Assembles an ImageGalleryResultFactory from eight dependencies by passing them to
 * ImageGalleryViewModelModule.createResultFactory. They are a content API, a
 * PhotoContentTransformer, a UrlProvider, a OneIdRepository, a Moshi instance, a banner
 * repository, a SendingCourier and a FeatureContextBuilder. Each is held as a Provider and
 * resolved only inside get(), so building this factory does not force any of them to exist. The
 * constructor, create and the static provide method all take the arguments in the same order.
 * Every parameter type is distinct, so the compiler catches an argument placed in the wrong slot.
 */
package com.evtetec.gallery.injection;

import app.content.ContentApi;
import app.content.UrlProvider;
import imagegallery.ImageGalleryBannerRepository;
import photos.PhotoContentTransformer;

import com.evtetec.courier.SendingCourier;
import com.evtetec.gallery.viewmodel.ImageGalleryResultFactory;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.model.core.FeatureContext;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageGalleryResultFactoryProvider implements Factory<ImageGalleryResultFactory> {
  private final ImageGalleryViewModelModule module;

  private final Provider<ContentApi> contentApiProvider;

  /**
   * Holds a Provider of PhotoContentTransformer, passed second to createResultFactory as
   * meteringRepository.
   */
  private final Provider<PhotoContentTransformer> meteringRepositoryProvider;

  /**
   * In the constructor and create, the parameter urlProvider is this Provider<UrlProvider>. In the
   * static provide method, the parameter of the same name is the resolved UrlProvider itself.
   */
  private final Provider<UrlProvider> urlProvider;

  private final Provider<OneIdRepository> oneIdProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ImageGalleryBannerRepository> bannerRepositoryProvider;

  private final Provider<SendingCourier> courierProvider;

  /**
   * Yields a FeatureContext.FeatureContextBuilder, passed last to createResultFactory.
   */
  private final Provider<FeatureContext.FeatureContextBuilder> featureProvider;

  public ImageGalleryResultFactoryProvider(ImageGalleryViewModelModule module,
      Provider<ContentApi> contentApiProvider, Provider<PhotoContentTransformer> meteringRepositoryProvider,
      Provider<UrlProvider> urlProvider, Provider<OneIdRepository> oneIdProvider,
      Provider<Moshi> moshiProvider, Provider<ImageGalleryBannerRepository> bannerRepositoryProvider,
      Provider<SendingCourier> courierProvider,
      Provider<FeatureContext.FeatureContextBuilder> featureProvider) {
    this.module = module;
    this.contentApiProvider = contentApiProvider;
    this.meteringRepositoryProvider = meteringRepositoryProvider;
    this.urlProvider = urlProvider;
    this.oneIdProvider = oneIdProvider;
    this.moshiProvider = moshiProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.courierProvider = courierProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public ImageGalleryResultFactory get() {
    // The eight providers are called left to right, so an exception from any of them stops the
    // call before createResultFactory runs. createResultFactory is invoked again on every call.
    return provideImageGalleryResultFactory(module, contentApiProvider.get(), meteringRepositoryProvider.get(), urlProvider.get(), oneIdProvider.get(), moshiProvider.get(), bannerRepositoryProvider.get(), courierProvider.get(), featureProvider.get());
  }

  public static ImageGalleryResultFactoryProvider create(ImageGalleryViewModelModule module,
      Provider<ContentApi> contentApiProvider, Provider<PhotoContentTransformer> meteringRepositoryProvider,
      Provider<UrlProvider> urlProvider, Provider<OneIdRepository> oneIdProvider,
      Provider<Moshi> moshiProvider, Provider<ImageGalleryBannerRepository> bannerRepositoryProvider,
      Provider<SendingCourier> courierProvider,
      Provider<FeatureContext.FeatureContextBuilder> featureProvider) {
    return new ImageGalleryResultFactoryProvider(module, contentApiProvider, meteringRepositoryProvider, urlProvider, oneIdProvider, moshiProvider, bannerRepositoryProvider, courierProvider, featureProvider);
  }

  public static ImageGalleryResultFactory provideImageGalleryResultFactory(
      ImageGalleryViewModelModule instance, ContentApi contentApi, PhotoContentTransformer meteringRepository,
      UrlProvider urlProvider, OneIdRepository oneId, Moshi moshi, ImageGalleryBannerRepository bannerRepository,
      SendingCourier courier, FeatureContext.FeatureContextBuilder feature) {
    // Throws a NullPointerException if createResultFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.createResultFactory(contentApi, meteringRepository, urlProvider, oneId, moshi, bannerRepository, courier, feature));
  }
}
