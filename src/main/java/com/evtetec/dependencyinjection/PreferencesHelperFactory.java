package com.evtetec.dependencyinjection;

import app.android.SnackbarHelper;
import app.android.StringResources;

/**
 * Builds a SnackbarHelper from StringResources. The applicationProvider field yields
 * StringResources, not an Application, and each get() resolves it again.
 */
public final class PreferencesHelperFactory implements dagger.internal.Factory<SnackbarHelper> {
  private final ApplicationHelperModule module;

  private final javax.inject.Provider<StringResources> applicationProvider;

  public PreferencesHelperFactory(ApplicationHelperModule module,
      javax.inject.Provider<StringResources> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SnackbarHelper get() {
    return providePreferencesHelper(module, applicationProvider.get());
  }

  public static PreferencesHelperFactory create(ApplicationHelperModule module,
      javax.inject.Provider<StringResources> applicationProvider) {
    return new PreferencesHelperFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the StringResources.
   */
  public static SnackbarHelper providePreferencesHelper(ApplicationHelperModule module,
      StringResources application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStringHelperWrapper(application));
  }
}
