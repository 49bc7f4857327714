package com.evtetec.library.torsarex.injection;

import app.ui.recyclerdecor.PreInflation;
import gs.d_2;
import gs.f_2;

public final class SecondaryRepositoryFactory implements d_2<PreInflation> {
  /**
   * Pinwheel counterpart of RepositoryFactory. Static only, with the module supplied by the
   * caller.
   */
  public static PreInflation provideSecondaryRepository(PinwheelModule module) {
    return f_2.e(module.createPinwheelPreInflateViews());
  }
}
