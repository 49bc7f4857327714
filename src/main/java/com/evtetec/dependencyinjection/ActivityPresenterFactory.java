/*
 * Builds a PermissionHelper from DialogHelperModule.provideDialogFacade, which needs four inputs:
 * the AppCompatActivity, an ActivityHelper, StringResources and a DialogHelper. The constructor
 * and create only store one provider per input. Each get() resolves all four providers and passes
 * them to the static providePresenter, which calls the module and rejects a null result.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.PermissionHelper;

import app.android.StringResources;

public final class ActivityPresenterFactory implements dagger.internal.Factory<PermissionHelper> {
  private final DialogHelperModule module;

  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  private final javax.inject.Provider<ActivityHelper> helperProvider;

  /**
   * Despite its name, this provider supplies StringResources, and it is passed to the module as
   * the third argument.
   */
  private final javax.inject.Provider<StringResources> contextProvider;

  /**
   * Despite its name, this provider supplies the DialogHelper that is passed as the fourth
   * argument to provideDialogFacade.
   */
  private final javax.inject.Provider<DialogHelper> viewProvider;

  public ActivityPresenterFactory(DialogHelperModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, javax.inject.Provider<ActivityHelper> helperProvider,
      javax.inject.Provider<StringResources> contextProvider, javax.inject.Provider<DialogHelper> viewProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PermissionHelper get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order activity,
    // helper, strings, dialog helper, all before the module runs. If one of them throws, the later
    // ones are not resolved.
    return providePresenter(module, activityProvider.get(), helperProvider.get(), contextProvider.get(), viewProvider.get());
  }

  public static ActivityPresenterFactory create(DialogHelperModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, javax.inject.Provider<ActivityHelper> helperProvider,
      javax.inject.Provider<StringResources> contextProvider, javax.inject.Provider<DialogHelper> viewProvider) {
    return new ActivityPresenterFactory(module, activityProvider, helperProvider, contextProvider, viewProvider);
  }

  public static PermissionHelper providePresenter(DialogHelperModule module,
      androidx.appcompat.app.AppCompatActivity activity, ActivityHelper helper, StringResources context,
      DialogHelper view) {
    // A null result from provideDialogFacade turns into a NullPointerException instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDialogFacade(activity, helper, context, view));
  }
}
