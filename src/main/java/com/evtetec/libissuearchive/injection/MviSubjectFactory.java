/*
 * Supplies the card event PublishSubject from the MVI module's createCardEventSubject(), asking
 * the module again on each get(). Whether callers share one subject depends on the module or on a
 * scope around this factory.
 */
package com.evtetec.libissuearchive.injection;

import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class MviSubjectFactory implements dagger.internal.Factory<PublishSubject<CardEvent>> {
  private final SyteToMviModule module;

  public MviSubjectFactory(SyteToMviModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<CardEvent> get() {
    return proxyProvideSubject(module);
  }

  public static MviSubjectFactory create(SyteToMviModule module) {
    return new MviSubjectFactory(module);
  }

  public static PublishSubject<CardEvent> proxyProvideSubject(SyteToMviModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardEventSubject());
  }
}
