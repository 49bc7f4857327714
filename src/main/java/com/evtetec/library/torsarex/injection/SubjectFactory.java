package com.evtetec.library.torsarex.injection;

import gs.d_2;
import gs.f_2;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class SubjectFactory implements d_2<PublishSubject<CardEvent>> {
  /**
   * Static only. The CardEvent subject comes from the pinwheel module passed in.
   */
  public static PublishSubject<CardEvent> provideSubject(PinwheelModule module) {
    return f_2.e(module.createPinwheelCardEventSubject());
  }
}
