package com.evtetec.cuento.entity.layout.injection;

import androidx.lifecycle.Lifecycle;

import gs.f_2;

public final class LifecycleProvider implements gs.d_2<Lifecycle> {
  /**
   * Reads the Lifecycle straight from the layout arguments and builds nothing new.
   */
  public static Lifecycle provideLifecycle(EntityLayoutArguments arguments) {
    return f_2.e(arguments.getLifecycle());
  }
}
