package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.model.core.DisplayOptionPreference;

import gs.f_2;

public final class DisplayOptionPreferenceProvider implements gs.d_2<hs.p_2<DisplayOptionPreference>> {
  /**
   * Passes through the display-option event stream held by the dependencies.
   */
  public static hs.p_2<DisplayOptionPreference> provideDisplayOptionPreference(
      EntityLayoutDependencies dependencies) {
    return f_2.e(dependencies.getDisplayOptionEvents());
  }
}
