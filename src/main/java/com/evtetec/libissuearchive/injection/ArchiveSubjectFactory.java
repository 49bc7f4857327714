/*
 * Exposes a single static helper that returns the card event PublishSubject from the module's
 * createCardEventSubject(). Dagger's precondition check throws a NullPointerException if the
 * module returns null.
 */
package com.evtetec.libissuearchive.injection;

import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public abstract class ArchiveSubjectFactory implements dagger.internal.Factory<PublishSubject<CardEvent>> {
  /**
   * Returns the card event subject created by SyteToStringAdapterModule.
   */
  public static PublishSubject<CardEvent> proxyProvideSubject(
      SyteToStringAdapterModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardEventSubject());
  }
}
