/*
 * Supplies a PublishSubject of CardEvent from SettingsPageFragmentMviModule.provideSubject. It has
 * no inputs besides the module, so get() and the static method do the same work.
 */
package com.evtetec.settings.injection.pagefragment;

import io.reactivex.subjects.PublishSubject;

import pinwheel.CardEvent;

import dagger.internal.Preconditions;

public final class SettingsPageFragmentRelaySubjectFactory implements dagger.internal.Factory<PublishSubject<CardEvent>> {
  private final SettingsPageFragmentMviModule module;

  public SettingsPageFragmentRelaySubjectFactory(SettingsPageFragmentMviModule module) {
    this.module = module;
  }

  public static SettingsPageFragmentRelaySubjectFactory create(
      SettingsPageFragmentMviModule module) {
    return new SettingsPageFragmentRelaySubjectFactory(module);
  }

  public static PublishSubject<CardEvent> provideRelaySubject(
      SettingsPageFragmentMviModule module) {
    // The factory keeps no reference to what it returns. Whether callers share one subject depends
    // on the module or on scoping applied around this factory.
    return Preconditions.checkNotNullFromProvides(module.provideSubject());
  }

  @Override
  public PublishSubject<CardEvent> get() {
    return provideRelaySubject(module);
  }
}
