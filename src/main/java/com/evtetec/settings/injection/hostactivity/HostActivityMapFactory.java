package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.MviIntent;
import gs.d_2;
import gs.f_2;
import app.functions.l_2;

/**
 * Supplies the l_2<String, MviIntent> from provideLoadPageIntentFactory. The module is called
 * again on each get().
 */
public final class HostActivityMapFactory implements d_2<l_2<String, MviIntent>> {
  private final SettingsHostActivityModule module;

  public HostActivityMapFactory(SettingsHostActivityModule module) {
    this.module = module;
  }

  public static HostActivityMapFactory create(SettingsHostActivityModule module) {
    return new HostActivityMapFactory(module);
  }

  public static l_2<String, MviIntent> provideActionMap(SettingsHostActivityModule instance) {
    return f_2.e(instance.provideLoadPageIntentFactory());
  }

  @Override
  public l_2<String, MviIntent> get() {
    return provideActionMap(module);
  }
}
