package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import app.ui.cards.CardListAdapter;
import gs.d_2;
import gs.f_2;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import ws.b_2;

/**
 * Builds the inline CardListAdapter. LibraryEventsFactory builds a CardDiffAdapter from the same
 * two inputs, an AdaptersByClass and a CardEvent subject.
 */
public final class LibraryActionsFactory implements d_2<CardListAdapter> {
  private final LibraryViewModule module;

  private final b_2<AdaptersByClass> clientProvider;

  private final b_2<PublishSubject<CardEvent>> subjectProvider;

  public LibraryActionsFactory(LibraryViewModule module,
      b_2<AdaptersByClass> clientProvider,
      b_2<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.subjectProvider = subjectProvider;
  }

  public static LibraryActionsFactory create(LibraryViewModule module,
      b_2<AdaptersByClass> clientProvider,
      b_2<PublishSubject<CardEvent>> subjectProvider) {
    return new LibraryActionsFactory(module, clientProvider, subjectProvider);
  }

  public static CardListAdapter provideActions(LibraryViewModule module, AdaptersByClass adapters,
      PublishSubject<CardEvent> subject) {
    return f_2.e(module.createInlineAdapter(adapters, subject));
  }

  @Override
  public CardListAdapter get() {
    // Both inputs are requested on every get(), client before subject.
    return provideActions(module, clientProvider.get(), subjectProvider.get());
  }
}
