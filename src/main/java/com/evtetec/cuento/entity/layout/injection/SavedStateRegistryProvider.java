package com.evtetec.cuento.entity.layout.injection;

import gs.f_2;

public final class SavedStateRegistryProvider implements gs.d_2<androidx.savedstate.a_2> {
  /**
   * Reads the saved-state registry straight from the layout arguments.
   */
  public static androidx.savedstate.a_2 provideSavedStateRegistry(EntityLayoutArguments arguments) {
    return f_2.e(arguments.getSavedStateRegistry());
  }
}
