/*
 * Supplies a PreInflation from PinwheelModule.createPinwheelPreInflateViews, a no-argument module
 * call that is repeated on each get.
 */
package com.evtetec.library.torsarex.injection;

import app.ui.recyclerdecor.PreInflation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryRepositoryFactory implements Factory<PreInflation> {
  private final PinwheelModule module;

  public SecondaryRepositoryFactory(PinwheelModule module) {
    this.module = module;
  }

  public static SecondaryRepositoryFactory create(PinwheelModule module) {
    return new SecondaryRepositoryFactory(module);
  }

  /**
   * Pinwheel counterpart of RepositoryFactory. Static form, with the module supplied by the
   * caller.
   */
  public static PreInflation provideSecondaryRepository(PinwheelModule module) {
    // A null result from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.createPinwheelPreInflateViews());
  }

  @Override
  public PreInflation get() {
    // Goes through the static form, so the instance and static paths behave the same.
    return provideSecondaryRepository(module);
  }
}
