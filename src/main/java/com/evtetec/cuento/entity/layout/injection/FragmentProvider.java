package com.evtetec.cuento.entity.layout.injection;

import gs.f_2;

public final class FragmentProvider implements gs.d_2<androidx.fragment.app.w_2> {
  /**
   * Reads getFragmentManager() from the arguments. No new object is made here.
   */
  public static androidx.fragment.app.w_2 provideFragment(EntityLayoutArguments arguments) {
    return f_2.e(arguments.getFragmentManager());
  }
}
