/*
 * Supplies a PreInflation from AdapterModule.createPreInflateViews, which takes no arguments; each
 * get repeats the module call.
 */
package com.evtetec.library.torsarex.injection;

import app.ui.recyclerdecor.PreInflation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<PreInflation> {
  private final AdapterModule module;

  public RepositoryFactory(AdapterModule module) {
    this.module = module;
  }

  public static RepositoryFactory create(AdapterModule module) {
    return new RepositoryFactory(module);
  }

  public static PreInflation provideRepository(AdapterModule module) {
    // NullPointerException is thrown if createPreInflateViews returns null.
    // SecondaryRepositoryFactory offers the same type from PinwheelModule.
    return Preconditions.checkNotNullFromProvides(module.createPreInflateViews());
  }

  @Override
  public PreInflation get() {
    return RepositoryFactory.provideRepository(module);
  }
}
