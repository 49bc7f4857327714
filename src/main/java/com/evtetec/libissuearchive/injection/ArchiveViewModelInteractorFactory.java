package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import ui.cards.CardAdapter;

public abstract class ArchiveViewModelInteractorFactory implements dagger.internal.Factory<CardAdapter> {
  /**
   * Makes the same card adapter call as the view module factory, but on
   * SyteToStringAdapterModule.
   */
  public static CardAdapter proxyProvideInteractor(
      SyteToStringAdapterModule instance,
      AdaptersByClass repository,
      PublishSubject<CardEvent> subject) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePinwheelAdapter(repository, subject));
  }
}
