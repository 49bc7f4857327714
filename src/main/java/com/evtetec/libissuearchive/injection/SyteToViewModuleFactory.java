package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import ui.cards.CardAdapter;

/**
 * Builds the CardAdapter from SyteToViewModule, the adapter map and the card event subject.
 */
public final class SyteToViewModuleFactory implements gs.d_2<CardAdapter> {
  private final SyteToViewModule module;

  private final ws.b_2<AdaptersByClass> repositoryProvider;

  private final ws.b_2<PublishSubject<CardEvent>> subjectProvider;

  public SyteToViewModuleFactory(
      SyteToViewModule module,
      ws.b_2<AdaptersByClass> repositoryProvider,
      ws.b_2<PublishSubject<CardEvent>> subjectProvider) {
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
      ws.b_2<AdaptersByClass> repositoryProvider,
      ws.b_2<PublishSubject<CardEvent>> subjectProvider) {
    return new SyteToViewModuleFactory(module, repositoryProvider, subjectProvider);
  }

  public static CardAdapter proxyProvideInteractor(
      SyteToViewModule instance,
      AdaptersByClass repository,
      PublishSubject<CardEvent> subject) {
    return gs.f_2.e(instance.providePinwheelAdapter(repository, subject));
  }
}
