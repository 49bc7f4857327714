package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.ToolbarActivityHelper;

/**
 * Builds the ToolbarActivityHelper for an MviToolbarActivity. No instance is kept, so every get()
 * resolves the activity again and asks MenuModule for a new result.
 */
public final class MviToolbarActivityHelperFactory implements gs.d_2<ToolbarActivityHelper> {
  private final MenuModule module;

  private final ws.b_2<MviToolbarActivity<?>> activityProvider;

  public MviToolbarActivityHelperFactory(MenuModule module,
      ws.b_2<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ToolbarActivityHelper get() {
    return provideActivityHelper(module, activityProvider.get());
  }

  public static MviToolbarActivityHelperFactory create(MenuModule module,
      ws.b_2<MviToolbarActivity<?>> activityProvider) {
    return new MviToolbarActivityHelperFactory(module, activityProvider);
  }

  /**
   * Static so a caller that already holds the activity can get the helper without a factory
   * instance.
   */
  public static ToolbarActivityHelper provideActivityHelper(MenuModule module,
      MviToolbarActivity<?> activity) {
    return gs.f_2.e(module.provideToolbarActivityHelper(activity));
  }
}
