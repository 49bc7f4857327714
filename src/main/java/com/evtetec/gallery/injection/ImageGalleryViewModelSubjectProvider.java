/*
 * Turns an EventBusSource into an Observable<GalleryIntent> by calling
 * ImageGalleryMviModule.provideBackPressedObservable, resolving the source only when get() runs.
 */
package com.evtetec.gallery.injection;

import app.event.EventBusSource;

import com.evtetec.gallery.view.GalleryIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies a Observable<GalleryIntent> from provideBackPressedObservable.
 * ImageGalleryStateSubjectProvider yields the same type, so the two must be told apart by binding,
 * not by type alone.
 */
public final class ImageGalleryViewModelSubjectProvider implements Factory<Observable<GalleryIntent>> {
  private final ImageGalleryMviModule module;

  /**
   * The same EventBusSource type also feeds ImageGalleryStateSubjectProvider, which combines it
   * with ids and a request code instead of using it alone.
   */
  private final Provider<EventBusSource> repositoryProvider;

  public ImageGalleryViewModelSubjectProvider(ImageGalleryMviModule module,
      Provider<EventBusSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Observable<GalleryIntent> get() {
    // Each call invokes provideBackPressedObservable again; this class keeps no reference to an
    // earlier result.
    return provideImageGalleryViewSubject(module, repositoryProvider.get());
  }

  public static ImageGalleryViewModelSubjectProvider create(ImageGalleryMviModule module,
      Provider<EventBusSource> repositoryProvider) {
    return new ImageGalleryViewModelSubjectProvider(module, repositoryProvider);
  }

  public static Observable<GalleryIntent> provideImageGalleryViewSubject(
      ImageGalleryMviModule instance, EventBusSource repository) {
    // A null Observable from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBackPressedObservable(repository));
  }
}
