package com.evtetec.libissuearchive.injection;

import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class ArchiveSubjectFactory implements gs.d_2<PublishSubject<CardEvent>> {
  /**
   * Returns the card event subject created by SyteToStringAdapterModule.
   */
  public static PublishSubject<CardEvent> proxyProvideSubject(
      SyteToStringAdapterModule instance) {
    return gs.f_2.e(instance.createCardEventSubject());
  }
}
