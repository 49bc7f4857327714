/*
 * Offers a static helper returning the card event PublishSubject from
 * SyteToPinwheelModule.provideCardEventSubject(), and rejects null with a NullPointerException.
 */
package com.evtetec.libissuearchive.injection;

import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public abstract class SyteToSubjectFactory implements dagger.internal.Factory<PublishSubject<CardEvent>> {
  public static PublishSubject<CardEvent> proxyProvideSubject(SyteToPinwheelModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCardEventSubject());
  }
}
