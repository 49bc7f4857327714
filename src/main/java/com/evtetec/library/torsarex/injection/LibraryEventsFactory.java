package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import app.ui.cards.CardDiffAdapter;
import gs.d_2;
import gs.f_2;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import ws.b_2;

/**
 * Counterpart of LibraryActionsFactory with the same AdaptersByClass and CardEvent subject inputs,
 * but the module's createLibraryAdapter yields a CardDiffAdapter.
 */
public final class LibraryEventsFactory implements d_2<CardDiffAdapter> {
  private final LibraryViewModule module;

  private final b_2<AdaptersByClass> clientProvider;

  private final b_2<PublishSubject<CardEvent>> subjectProvider;

  public LibraryEventsFactory(LibraryViewModule module,
      b_2<AdaptersByClass> clientProvider,
      b_2<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.subjectProvider = subjectProvider;
  }

  public static LibraryEventsFactory create(LibraryViewModule module,
      b_2<AdaptersByClass> clientProvider,
      b_2<PublishSubject<CardEvent>> subjectProvider) {
    return new LibraryEventsFactory(module, clientProvider, subjectProvider);
  }

  public static CardDiffAdapter provideEvents(LibraryViewModule module,
      AdaptersByClass adapters, PublishSubject<CardEvent> subject) {
    return f_2.e(module.createLibraryAdapter(adapters, subject));
  }

  @Override
  public CardDiffAdapter get() {
    // The client is resolved before the subject on each call, and nothing is kept between calls.
    return provideEvents(module, clientProvider.get(), subjectProvider.get());
  }
}
