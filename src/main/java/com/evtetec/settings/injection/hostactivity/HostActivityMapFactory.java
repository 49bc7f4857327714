/*
 * Supplies a Kotlin Function1 from String to MviIntent taken from
 * SettingsHostActivityModule.provideLoadPageMviIntentFactory, with a null result rejected by
 * checkNotNullFromProvides.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.MviIntent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the Function1<String, MviIntent> from provideLoadPageMviIntentFactory. The module is called
 * again on each get().
 */
public final class HostActivityMapFactory implements Factory<Function1<String, MviIntent>> {
  private final SettingsHostActivityModule module;

  public HostActivityMapFactory(SettingsHostActivityModule module) {
    this.module = module;
  }

  public static HostActivityMapFactory create(SettingsHostActivityModule module) {
    return new HostActivityMapFactory(module);
  }

  public static Function1<String, MviIntent> provideActionMap(SettingsHostActivityModule instance) {
    // The static form lets a caller that holds only a module obtain the function without creating
    // a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadPageMviIntentFactory());
  }

  @Override
  public Function1<String, MviIntent> get() {
    return provideActionMap(module);
  }
}
