/*
 * Each get() reads the adapter map and then the card event subject from their providers and passes
 * them to SyteToViewModule.providePinwheelAdapter. SyteToDependencyFactory makes the same call on
 * SyteToPinwheelModule.
 */
package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import ui.cards.CardAdapter;

/**
 * Builds the CardAdapter from SyteToViewModule, the adapter map and the card event subject.
 */
public final class SyteToViewModuleFactory implements dagger.internal.Factory<CardAdapter> {
  private final SyteToViewModule module;

  private final javax.inject.Provider<AdaptersByClass> repositoryProvider;

  /**
   * Supplies the card event PublishSubject the adapter is given. Whether each get() sees the same
   * subject depends on this provider.
   */
  private final javax.inject.Provider<PublishSubject<CardEvent>> subjectProvider;

  public SyteToViewModuleFactory(
      SyteToViewModule module,
      javax.inject.Provider<AdaptersByClass> repositoryProvider,
      javax.inject.Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public CardAdapter get() {
    return proxyProvideInteractor(module, repositoryProvider.get(), subjectProvider.get());
  }

  public static SyteToViewModuleFactory create(
      SyteToViewModule module,
      javax.inject.Provider<AdaptersByClass> repositoryProvider,
      javax.inject.Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new SyteToViewModuleFactory(module, repositoryProvider, subjectProvider);
  }

  public static CardAdapter proxyProvideInteractor(
      SyteToViewModule instance,
      AdaptersByClass repository,
      PublishSubject<CardEvent> subject) {
    // A null from the module becomes a NullPointerException instead of a returned adapter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePinwheelAdapter(repository, subject));
  }
}
