/*
 * Builds a CardListAdapter from an AdaptersByClass lookup and a PublishSubject of CardEvent
 * through LibraryViewModule.createInlineAdapter. Each get resolves the lookup first, then the
 * subject, and then calls the module. A null adapter throws NullPointerException.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import app.ui.cards.CardListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import javax.inject.Provider;

public final class LibraryActionsFactory implements Factory<CardListAdapter> {
  private final LibraryViewModule module;

  private final Provider<AdaptersByClass> clientProvider;

  /**
   * Whether the adapter shares a subject with other consumers depends on how this provider is
   * scoped; this factory only forwards what it receives.
   */
  private final Provider<PublishSubject<CardEvent>> subjectProvider;

  public LibraryActionsFactory(LibraryViewModule module,
      Provider<AdaptersByClass> clientProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.subjectProvider = subjectProvider;
  }

  public static LibraryActionsFactory create(LibraryViewModule module,
      Provider<AdaptersByClass> clientProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new LibraryActionsFactory(module, clientProvider, subjectProvider);
  }

  public static CardListAdapter provideActions(LibraryViewModule module, AdaptersByClass adapters,
      PublishSubject<CardEvent> subject) {
    // Only the created adapter is null-checked.
    return Preconditions.checkNotNullFromProvides(module.createInlineAdapter(adapters, subject));
  }

  @Override
  public CardListAdapter get() {
    return provideActions(module, clientProvider.get(), subjectProvider.get());
  }
}
