/*
 * Builds a CardDiffAdapter by passing an AdaptersByClass lookup and a PublishSubject of CardEvent
 * to LibraryViewModule.createLibraryAdapter. The lookup is resolved before the subject on every
 * get, and a null adapter throws NullPointerException.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import app.ui.cards.CardDiffAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import javax.inject.Provider;

/**
 * Takes the same inputs and module type as LibraryActionsFactory; the two differ only in the
 * module method called and the adapter type returned.
 */
public final class LibraryEventsFactory implements Factory<CardDiffAdapter> {
  private final LibraryViewModule module;

  private final Provider<AdaptersByClass> clientProvider;

  private final Provider<PublishSubject<CardEvent>> subjectProvider;

  public LibraryEventsFactory(LibraryViewModule module,
      Provider<AdaptersByClass> clientProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.subjectProvider = subjectProvider;
  }

  public static LibraryEventsFactory create(LibraryViewModule module,
      Provider<AdaptersByClass> clientProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new LibraryEventsFactory(module, clientProvider, subjectProvider);
  }

  public static CardDiffAdapter provideEvents(LibraryViewModule module,
      AdaptersByClass adapters, PublishSubject<CardEvent> subject) {
    return Preconditions.checkNotNullFromProvides(module.createLibraryAdapter(adapters, subject));
  }

  @Override
  public CardDiffAdapter get() {
    // Each call reruns createLibraryAdapter, and no adapter is cached.
    return provideEvents(module, clientProvider.get(), subjectProvider.get());
  }
}
