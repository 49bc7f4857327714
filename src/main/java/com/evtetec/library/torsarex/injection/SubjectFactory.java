/*
 * Supplies a PublishSubject of CardEvent from PinwheelModule.createPinwheelCardEventSubject. Each
 * get repeats the module call, so whether callers share one subject depends on the module and on
 * scoping, not on this class.
 */
package com.evtetec.library.torsarex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class SubjectFactory implements Factory<PublishSubject<CardEvent>> {
  private final PinwheelModule module;

  public SubjectFactory(PinwheelModule module) {
    this.module = module;
  }

  public static SubjectFactory create(PinwheelModule module) {
    return new SubjectFactory(module);
  }

  /**
   * Static form. The CardEvent subject comes from the pinwheel module passed in.
   */
  public static PublishSubject<CardEvent> provideSubject(PinwheelModule module) {
    // A null subject throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createPinwheelCardEventSubject());
  }

  @Override
  public PublishSubject<CardEvent> get() {
    return provideSubject(module);
  }
}
