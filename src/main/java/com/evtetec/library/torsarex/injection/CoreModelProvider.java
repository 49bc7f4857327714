/*
 * Supplies the FeatureContext built by LibraryViewModelModule.provideFeatureContext, which takes
 * no arguments; each get repeats the call.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModelProvider implements Factory<FeatureContext> {
  private final LibraryViewModelModule module;

  public CoreModelProvider(LibraryViewModelModule module) {
    this.module = module;
  }

  public static CoreModelProvider create(LibraryViewModelModule module) {
    return new CoreModelProvider(module);
  }

  public static FeatureContext provideCore(LibraryViewModelModule module) {
    // NullPointerException is thrown here if provideFeatureContext yields null.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureContext());
  }

  @Override
  public FeatureContext get() {
    // Takes the same path as the static form; this factory keeps no instance.
    return provideCore(module);
  }
}
