/*
 * Hands out the PublishSubject<CardEvent> that FennoDexViewModule.providePinwheelCardEventSubject
 * returns, asking the module again on every get() because no instance is stored. Whether callers
 * share one subject depends on what the module returns, not on this class.
 */
package com.evtetec.fennodex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class CardEventSubjectFactory implements Factory<PublishSubject<CardEvent>> {
  private final FennoDexViewModule module;

  public CardEventSubjectFactory(FennoDexViewModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<CardEvent> get() {
    return providePinwheelCardEventSubject(module);
  }

  public static CardEventSubjectFactory create(FennoDexViewModule module) {
    return new CardEventSubjectFactory(module);
  }

  public static PublishSubject<CardEvent> providePinwheelCardEventSubject(FennoDexViewModule instance) {
    // A null from the module raises NullPointerException here, at provision time, rather than
    // later where the subject is used.
    return Preconditions.checkNotNullFromProvides(instance.providePinwheelCardEventSubject());
  }
}
