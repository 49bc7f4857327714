/*
 * Creates an ImageGalleryViewStateFactory from a SendingCourier and an ImageGalleryContextBuilder
 * through ImageGalleryViewModelModule.createViewStateFactory. It takes the same two input types as
 * ImageGalleryCourierProvider. It differs in calling the view model module instead of the MVI
 * module and in producing a factory rather than another courier.
 */
package com.evtetec.gallery.injection;

import app.gallery.ImageGalleryContext;

import com.evtetec.courier.SendingCourier;
import com.evtetec.gallery.viewmodel.ImageGalleryViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageGalleryViewStateFactoryProvider implements Factory<ImageGalleryViewStateFactory> {
  private final ImageGalleryViewModelModule module;

  private final Provider<SendingCourier> courierProvider;

  /**
   * Yields an ImageGalleryContextBuilder, passed as the second argument of createViewStateFactory.
   */
  private final Provider<ImageGalleryContext.ImageGalleryContextBuilder> viewStateProvider;

  public ImageGalleryViewStateFactoryProvider(ImageGalleryViewModelModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ImageGalleryContext.ImageGalleryContextBuilder> viewStateProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public ImageGalleryViewStateFactory get() {
    // The courier is resolved before the builder, and both are resolved on every call since this
    // class holds no result.
    return provideImageGalleryViewStateFactory(module, courierProvider.get(), viewStateProvider.get());
  }

  public static ImageGalleryViewStateFactoryProvider create(ImageGalleryViewModelModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ImageGalleryContext.ImageGalleryContextBuilder> viewStateProvider) {
    return new ImageGalleryViewStateFactoryProvider(module, courierProvider, viewStateProvider);
  }

  public static ImageGalleryViewStateFactory provideImageGalleryViewStateFactory(
      ImageGalleryViewModelModule instance, SendingCourier courier,
      ImageGalleryContext.ImageGalleryContextBuilder viewState) {
    // A null factory from createViewStateFactory is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createViewStateFactory(courier, viewState));
  }
}
