/*
 * Creates an Observable<GalleryIntent> by passing an EventBusSource, two id strings and an integer
 * request code to ImageGalleryMviModule.provideActivityResultObservable. get() resolves the four
 * inputs from their Providers in parameter-list order. The static provide method takes the request
 * code as a primitive int.
 */
package com.evtetec.gallery.injection;

import app.event.EventBusSource;

import com.evtetec.gallery.view.GalleryIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the Observable<GalleryIntent> built by provideActivityResultObservable from the event bus
 * source, peacock id, request code and screen id.
 */
public final class ImageGalleryStateSubjectProvider implements Factory<Observable<GalleryIntent>> {
  private final ImageGalleryMviModule module;

  private final Provider<EventBusSource> repositoryProvider;

  /**
   * Has the same type as screenIdProvider; only the constructor argument position keeps the two
   * ids from being swapped.
   */
  private final Provider<String> peacockIdProvider;

  /**
   * Holds a boxed Integer that get() unboxes into the int parameter, so a null from this provider
   * throws a NullPointerException before the module is reached.
   */
  private final Provider<Integer> requestCodeProvider;

  private final Provider<String> screenIdProvider;

  public ImageGalleryStateSubjectProvider(ImageGalleryMviModule module,
      Provider<EventBusSource> repositoryProvider, Provider<String> peacockIdProvider,
      Provider<Integer> requestCodeProvider, Provider<String> screenIdProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.peacockIdProvider = peacockIdProvider;
    this.requestCodeProvider = requestCodeProvider;
    this.screenIdProvider = screenIdProvider;
  }

  @Override
  public Observable<GalleryIntent> get() {
    return provideImageGalleryStateSubject(module, repositoryProvider.get(), peacockIdProvider.get(), requestCodeProvider.get(), screenIdProvider.get());
  }

  public static ImageGalleryStateSubjectProvider create(ImageGalleryMviModule module,
      Provider<EventBusSource> repositoryProvider, Provider<String> peacockIdProvider,
      Provider<Integer> requestCodeProvider, Provider<String> screenIdProvider) {
    return new ImageGalleryStateSubjectProvider(module, repositoryProvider, peacockIdProvider, requestCodeProvider, screenIdProvider);
  }

  public static Observable<GalleryIntent> provideImageGalleryStateSubject(
      ImageGalleryMviModule instance, EventBusSource repository, String peacockId,
      int requestCode, String screenId) {
    // A null Observable from provideActivityResultObservable is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultObservable(repository, peacockId, requestCode, screenId));
  }
}
