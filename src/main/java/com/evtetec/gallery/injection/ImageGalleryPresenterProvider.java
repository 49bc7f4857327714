/*
 * Builds a CardAdapter from an AdaptersByClass and a PublishSubject<CardEvent> through
 * ImageGalleryViewModule.provideGridCardAdapter. Its inputs mirror ImageGalleryInteractorProvider,
 * and the two factories differ only in the module method they call.
 */
package com.evtetec.gallery.injection;

import app.adapters.AdaptersByClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import pinwheel.CardEvent;

import ui.cards.CardAdapter;

public final class ImageGalleryPresenterProvider implements Factory<CardAdapter> {
  private final ImageGalleryViewModule module;

  /**
   * Supplies an AdaptersByClass, which is passed to the module as cardInteractors.
   */
  private final Provider<AdaptersByClass> interactorProvider;

  private final Provider<PublishSubject<CardEvent>> subjectProvider;

  public ImageGalleryPresenterProvider(ImageGalleryViewModule module,
      Provider<AdaptersByClass> interactorProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public CardAdapter get() {
    return provideImageGalleryPresenter(module, interactorProvider.get(), subjectProvider.get());
  }

  public static ImageGalleryPresenterProvider create(ImageGalleryViewModule module,
      Provider<AdaptersByClass> interactorProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new ImageGalleryPresenterProvider(module, interactorProvider, subjectProvider);
  }

  public static CardAdapter provideImageGalleryPresenter(ImageGalleryViewModule instance,
      AdaptersByClass cardInteractors, PublishSubject<CardEvent> cardSubject) {
    // Rejects a null adapter from provideGridCardAdapter with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGridCardAdapter(cardInteractors, cardSubject));
  }
}
