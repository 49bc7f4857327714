/*
 * Supplies a PreferenceStore by calling ApplicationModule.provideSharedPreferencesHelper() on
 * every get() call; nothing is cached in this class.
 */
package com.evtetec.torsarex.application.injection;

import app.android.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponentFactory implements Factory<PreferenceStore> {
  private final ApplicationModule module;

  public ApplicationComponentFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStore get() {
    return providePreferenceStore(module);
  }

  public static ApplicationComponentFactory create(ApplicationModule module) {
    return new ApplicationComponentFactory(module);
  }

  public static PreferenceStore providePreferenceStore(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // binding never hands a null PreferenceStore to its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesHelper());
  }
}
