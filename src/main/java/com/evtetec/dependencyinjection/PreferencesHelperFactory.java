package com.evtetec.dependencyinjection;

import app.android.SnackbarHelper;
import app.android.StringResources;

/**
 * Builds a SnackbarHelper from StringResources. The applicationProvider field yields
 * StringResources, not an Application, and each get() resolves it again.
 */
public final class PreferencesHelperFactory implements gs.d_2<SnackbarHelper> {
  private final ApplicationHelperModule module;

  private final ws.b_2<StringResources> applicationProvider;

  public PreferencesHelperFactory(ApplicationHelperModule module,
      ws.b_2<StringResources> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SnackbarHelper get() {
    return providePreferencesHelper(module, applicationProvider.get());
  }

  public static PreferencesHelperFactory create(ApplicationHelperModule module,
      ws.b_2<StringResources> applicationProvider) {
    return new PreferencesHelperFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the StringResources.
   */
  public static SnackbarHelper providePreferencesHelper(ApplicationHelperModule module,
      StringResources application) {
    return gs.f_2.e(module.provideStringHelperWrapper(application));
  }
}
