package com.evtetec.library.torsarex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class SubjectFactory implements Factory<PublishSubject<CardEvent>> {
  /**
   * Static only. The CardEvent subject comes from the pinwheel module passed in.
   */
  public static PublishSubject<CardEvent> provideSubject(PinwheelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createPinwheelCardEventSubject());
  }
}
