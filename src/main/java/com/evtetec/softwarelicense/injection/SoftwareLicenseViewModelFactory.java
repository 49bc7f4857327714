/*
 * Hands the software license view model from SoftwareLicenseActivityModule to Dagger, with a null
 * result rejected by Preconditions.checkNotNullFromProvides.
 */
package com.evtetec.softwarelicense.injection;

import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel;

import app.android.AssetReader;
import app.injection.ApiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SoftwareLicenseViewModelFactory implements Factory<SoftwareLicenseViewModel> {
  /**
   * All five arguments go to the module unchanged and in order; the class is abstract and declares
   * no get() of its own, so this static method does all the work.
   */
  public static SoftwareLicenseViewModel provideViewModel(SoftwareLicenseActivityModule module,
      AssetReader licenseSource, SoftwareLicenseActivity activity, ApiComponent licenseConfig,
      String value) {
    // The module's view model passes through Preconditions.checkNotNullFromProvides and is returned with nothing else done to it.
    return Preconditions.checkNotNullFromProvides(module.provideSoftwareLicenseViewModel(licenseSource, activity, licenseConfig, value));
  }
}
