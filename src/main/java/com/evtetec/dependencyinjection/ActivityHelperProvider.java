package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.android.StringResources;

/**
 * Supplies a DialogHelper, not an ActivityHelper. The ActivityHelper is one of its inputs, along
 * with the Activity and StringResources.
 */
public final class ActivityHelperProvider implements Factory<DialogHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Despite its name, this provider yields StringResources.
   */
  private final Provider<StringResources> helperProvider;

  public ActivityHelperProvider(ActivityHelperModule module, Provider<Activity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> helperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.helperProvider = helperProvider;
  }

  public static ActivityHelperProvider create(ActivityHelperModule module,
      Provider<Activity> activityProvider, Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> helperProvider) {
    return new ActivityHelperProvider(module, activityProvider, activityHelperProvider, helperProvider);
  }

  /**
   * The parameter order is activity, activity helper, string resources, and it must match
   * provideDialogHelper. All three types differ, so a swap is a compile error.
   */
  public static DialogHelper provide(ActivityHelperModule instance, Activity activity,
      ActivityHelper activityHelper, StringResources helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(activity, activityHelper, helper));
  }

  /**
   * The three providers resolve left to right. A failure in one stops the later ones and no
   * DialogHelper is built.
   */
  @Override
  public DialogHelper get() {
    return provide(module, activityProvider.get(), activityHelperProvider.get(), helperProvider.get());
  }
}
