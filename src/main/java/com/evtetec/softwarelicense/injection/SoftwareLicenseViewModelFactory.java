package com.evtetec.softwarelicense.injection;

import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel;

import config.LicenseConfig;
import source.LicenseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoftwareLicenseViewModelFactory implements Factory<SoftwareLicenseViewModel> {
  /**
   * Static entry point only. The class keeps no providers, so each caller passes all four inputs
   * and the string, and the string reaches the module unchanged.
   */
  public static SoftwareLicenseViewModel provideViewModel(SoftwareLicenseActivityModule module,
      LicenseSource licenseSource, SoftwareLicenseActivity activity, LicenseConfig licenseConfig,
      String value) {
    // The module's view model passes through Preconditions.checkNotNullFromProvides and is returned with nothing else done to it.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(licenseSource, activity, licenseConfig, value));
  }
}
