/*
 * Static setters that write injected objects straight into fields of a SoftwareLicenseActivity,
 * one field per method.
 */
package com.evtetec.softwarelicense.view;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel;

import app.license.theme.SoftwareLicenseThemeConfiguration;

public abstract class SoftwareLicenseActivityMembersInjector implements dagger.MembersInjector<SoftwareLicenseActivity> {
  public static void injectActivityHelper(SoftwareLicenseActivity instance,
      ActivityHelper activityHelper) {
    // Assigns the field directly, so activityHelper on the activity must be visible within this
    // package.
    instance.activityHelper = activityHelper;
  }

  /**
   * The coordinator argument is stored in the field softwareLicenseThemeConfiguration, not in a
   * field named coordinator.
   */
  public static void injectCoordinator(SoftwareLicenseActivity instance,
      SoftwareLicenseThemeConfiguration coordinator) {
    instance.softwareLicenseThemeConfiguration = coordinator;
  }

  public static void injectViewModel(SoftwareLicenseActivity instance,
      SoftwareLicenseViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
