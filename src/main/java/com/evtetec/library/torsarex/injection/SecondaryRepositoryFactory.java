package com.evtetec.library.torsarex.injection;

import app.ui.recyclerdecor.PreInflation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryRepositoryFactory implements Factory<PreInflation> {
  /**
   * Pinwheel counterpart of RepositoryFactory. Static only, with the module supplied by the
   * caller.
   */
  public static PreInflation provideSecondaryRepository(PinwheelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createPinwheelPreInflateViews());
  }
}
