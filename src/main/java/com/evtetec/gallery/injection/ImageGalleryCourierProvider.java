/*
 * Derives a SendingCourier from another SendingCourier plus an ImageGalleryContextBuilder by
 * calling ImageGalleryMviModule.provideGalleryCourierContext. The input and the output share the
 * SendingCourier type. courierProvider must therefore resolve to a binding other than this
 * factory, or get() would call itself without end.
 */
package com.evtetec.gallery.injection;

import app.gallery.ImageGalleryContext;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageGalleryCourierProvider implements Factory<SendingCourier> {
  private final ImageGalleryMviModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<ImageGalleryContext.ImageGalleryContextBuilder> contextProvider;

  public ImageGalleryCourierProvider(ImageGalleryMviModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ImageGalleryContext.ImageGalleryContextBuilder> contextProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendingCourier get() {
    // The courier is resolved before the context builder, because Java evaluates arguments left to
    // right; an exception from the first provider means the second is never called.
    return provideImageGalleryCourier(module, courierProvider.get(), contextProvider.get());
  }

  public static ImageGalleryCourierProvider create(ImageGalleryMviModule module,
      Provider<SendingCourier> courierProvider,
      Provider<ImageGalleryContext.ImageGalleryContextBuilder> contextProvider) {
    return new ImageGalleryCourierProvider(module, courierProvider, contextProvider);
  }

  public static SendingCourier provideImageGalleryCourier(ImageGalleryMviModule instance,
      SendingCourier courier, ImageGalleryContext.ImageGalleryContextBuilder context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryCourierContext(courier, context));
  }
}
