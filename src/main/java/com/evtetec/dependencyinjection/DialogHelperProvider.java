/*
 * Builds a DialogHelper through ActivityHelperModule.provideDialogHelper from an Activity, an
 * ActivityHelper and StringResources, each drawn from its own Provider. get() resolves the three
 * in that order and hands them to the static provide, which rejects a null result with
 * checkNotNullFromProvides.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.android.StringResources;

public final class DialogHelperProvider implements Factory<DialogHelper> {
  /**
   * The module that constructs the DialogHelper; it is reused for every get() call.
   */
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Supplies the ActivityHelper, passed between the Activity and the StringResources.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * This provider yields StringResources.
   */
  private final Provider<StringResources> stringResourcesProvider;

  public DialogHelperProvider(ActivityHelperModule module, Provider<Activity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> stringResourcesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  public static DialogHelperProvider create(ActivityHelperModule module,
      Provider<Activity> activityProvider, Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> stringResourcesProvider) {
    return new DialogHelperProvider(module, activityProvider, activityHelperProvider, stringResourcesProvider);
  }

  public static DialogHelper provide(ActivityHelperModule instance, Activity activity,
      ActivityHelper activityHelper, StringResources stringResources) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(activity, activityHelper, stringResources));
  }

  /**
   * Each call resolves all three Providers again and asks the module for a DialogHelper again;
   * nothing is kept between calls.
   */
  @Override
  public DialogHelper get() {
    return provide(module, activityProvider.get(), activityHelperProvider.get(), stringResourcesProvider.get());
  }
}
