/*
 * Supplies an RxJava PublishSubject of CardEvent taken from LibraryMviModule.provideEventSubject.
 * Each get() calls the module again, so whether callers share one subject depends on the module,
 * not on this class.
 */
package com.evtetec.library.torsarex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class EventSubjectFactory implements Factory<PublishSubject<CardEvent>> {
  private final LibraryMviModule module;

  public EventSubjectFactory(LibraryMviModule module) {
    this.module = module;
  }

  public static EventSubjectFactory create(LibraryMviModule module) {
    return new EventSubjectFactory(module);
  }

  public static PublishSubject<CardEvent> provideEventSubject(LibraryMviModule instance) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventSubject());
  }

  @Override
  public PublishSubject<CardEvent> get() {
    return provideEventSubject(module);
  }
}
