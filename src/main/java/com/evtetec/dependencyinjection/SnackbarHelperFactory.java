package com.evtetec.dependencyinjection;

import app.android.SnackbarHelper;
import app.android.StringResources;

/**
 * Builds a SnackbarHelper from StringResources. Each get() resolves it again.
 */
public final class SnackbarHelperFactory implements dagger.internal.Factory<SnackbarHelper> {
  private final ApplicationHelperModule module;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  public SnackbarHelperFactory(ApplicationHelperModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public SnackbarHelper get() {
    return provideSnackbarHelper(module, stringResourcesProvider.get());
  }

  public static SnackbarHelperFactory create(ApplicationHelperModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    return new SnackbarHelperFactory(module, stringResourcesProvider);
  }

  /**
   * Static form for callers that already hold the StringResources.
   */
  public static SnackbarHelper provideSnackbarHelper(ApplicationHelperModule module,
      StringResources stringResources) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStringHelperWrapper(stringResources));
  }
}
