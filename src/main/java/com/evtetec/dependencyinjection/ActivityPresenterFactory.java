package com.evtetec.dependencyinjection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.PermissionHelper;

import app.android.StringResources;

/**
 * Builds a PermissionHelper through DialogHelperModule from four dependencies. No instance is
 * kept, so every get() resolves all four providers.
 */
public final class ActivityPresenterFactory implements gs.d_2<PermissionHelper> {
  private final DialogHelperModule module;

  private final ws.b_2<androidx.appcompat.app.d_2> activityProvider;

  private final ws.b_2<ActivityHelper> helperProvider;

  private final ws.b_2<StringResources> contextProvider;

  private final ws.b_2<DialogHelper> viewProvider;

  public ActivityPresenterFactory(DialogHelperModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider, ws.b_2<ActivityHelper> helperProvider,
      ws.b_2<StringResources> contextProvider, ws.b_2<DialogHelper> viewProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PermissionHelper get() {
    // Providers are resolved in argument order: activity, helper, string resources, then dialog
    // helper. A provider that throws stops the later ones from being called.
    return providePresenter(module, activityProvider.get(), helperProvider.get(), contextProvider.get(), viewProvider.get());
  }

  public static ActivityPresenterFactory create(DialogHelperModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider, ws.b_2<ActivityHelper> helperProvider,
      ws.b_2<StringResources> contextProvider, ws.b_2<DialogHelper> viewProvider) {
    return new ActivityPresenterFactory(module, activityProvider, helperProvider, contextProvider, viewProvider);
  }

  /**
   * Parameter order matches provideDialogFacade, so the two must change together.
   */
  public static PermissionHelper providePresenter(DialogHelperModule module,
      androidx.appcompat.app.d_2 activity, ActivityHelper helper, StringResources context,
      DialogHelper view) {
    return gs.f_2.e(module.provideDialogFacade(activity, helper, context, view));
  }
}
