/*
 * Builds a CardAdapter from an AdaptersByClass and a PublishSubject<CardEvent> through
 * ImageGalleryViewModule.provideCardAdapter. ImageGalleryPresenterProvider takes the same two
 * inputs but calls provideGridCardAdapter. Both factories therefore produce CardAdapter, and
 * ImageGalleryViewInjector receives CardAdapter through two separate Provider fields of that type.
 */
package com.evtetec.gallery.injection;

import app.adapters.AdaptersByClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import pinwheel.CardEvent;

import ui.cards.CardAdapter;

public final class ImageGalleryInteractorProvider implements Factory<CardAdapter> {
  private final ImageGalleryViewModule module;

  /**
   * Supplies the AdaptersByClass that reaches provideCardAdapter as cardBinders.
   */
  private final Provider<AdaptersByClass> repositoryProvider;

  private final Provider<PublishSubject<CardEvent>> subjectProvider;

  public ImageGalleryInteractorProvider(ImageGalleryViewModule module,
      Provider<AdaptersByClass> repositoryProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public CardAdapter get() {
    // Both providers are resolved on every call; if subjectProvider hands back a shared subject,
    // adapters built by repeated calls feed the same CardEvent stream.
    return provideImageGalleryInteractor(module, repositoryProvider.get(), subjectProvider.get());
  }

  public static ImageGalleryInteractorProvider create(ImageGalleryViewModule module,
      Provider<AdaptersByClass> repositoryProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new ImageGalleryInteractorProvider(module, repositoryProvider, subjectProvider);
  }

  public static CardAdapter provideImageGalleryInteractor(ImageGalleryViewModule instance,
      AdaptersByClass cardBinders, PublishSubject<CardEvent> cardSubject) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardAdapter(cardBinders, cardSubject));
  }
}
