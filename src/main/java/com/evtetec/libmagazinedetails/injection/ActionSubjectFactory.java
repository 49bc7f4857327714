/*
 * Supplies a PublishSubject of CardEvent by calling AlmeTroMviModule.provideUiEventDisposable on
 * each get(). Whether get() returns the same subject each time depends on the module.
 */
package com.evtetec.libmagazinedetails.injection;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pinwheel.CardEvent;

public final class ActionSubjectFactory implements Factory<PublishSubject<CardEvent>> {
  private final AlmeTroMviModule module;

  public ActionSubjectFactory(AlmeTroMviModule module) {
    this.module = module;
  }

  public static ActionSubjectFactory create(AlmeTroMviModule module) {
    return new ActionSubjectFactory(module);
  }

  public static PublishSubject<CardEvent> provideActionSubject(AlmeTroMviModule module) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideUiEventDisposable());
  }

  @Override
  public PublishSubject<CardEvent> get() {
    return provideActionSubject(module);
  }
}
