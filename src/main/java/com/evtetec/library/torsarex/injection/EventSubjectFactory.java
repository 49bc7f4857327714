package com.evtetec.library.torsarex.injection;

import gs.d_2;
import gs.f_2;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

/**
 * Supplies the module's PublishSubject of CardEvent. This class caches nothing, so whether calls
 * share one subject rests with the module.
 */
public final class EventSubjectFactory implements d_2<PublishSubject<CardEvent>> {
  private final LibraryMviModule module;

  public EventSubjectFactory(LibraryMviModule module) {
    this.module = module;
  }

  public static EventSubjectFactory create(LibraryMviModule module) {
    return new EventSubjectFactory(module);
  }

  public static PublishSubject<CardEvent> provideEventSubject(LibraryMviModule instance) {
    return f_2.e(instance.provideEventSubject());
  }

  @Override
  public PublishSubject<CardEvent> get() {
    return provideEventSubject(module);
  }
}
