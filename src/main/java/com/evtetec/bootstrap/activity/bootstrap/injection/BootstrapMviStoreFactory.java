package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.MviRenderer;

/**
 * Produces the MviRenderer from createViewRouter, which takes the Activity first and the
 * ActivityHelper second.
 */
public final class BootstrapMviStoreFactory implements gs.d_2<MviRenderer> {
  private final BootstrapMviModule module;

  private final ws.b_2<Activity> activityProvider;

  private final ws.b_2<ActivityHelper> helperProvider;

  public BootstrapMviStoreFactory(BootstrapMviModule module, ws.b_2<Activity> activityProvider,
      ws.b_2<ActivityHelper> helperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
  }

  public static BootstrapMviStoreFactory create(BootstrapMviModule module,
      ws.b_2<Activity> activityProvider, ws.b_2<ActivityHelper> helperProvider) {
    return new BootstrapMviStoreFactory(module, activityProvider, helperProvider);
  }

  public static MviRenderer provideMviStore(BootstrapMviModule module, Activity activity,
      ActivityHelper helper) {
    return gs.f_2.e(module.createViewRouter(activity, helper));
  }

  /**
   * Both inputs are read on each call. Every MviRenderer therefore gets whatever Activity the
   * activity input yields at that moment.
   */
  @Override
  public MviRenderer get() {
    return provideMviStore(module, activityProvider.get(), helperProvider.get());
  }
}
