package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarFragment;
import com.evtetec.mvi.view.helper.activity.ActionBarHelper;

/**
 * ActionBarHelper needs both a fragment and an activity. Each get() resolves both providers again,
 * and nothing is cached here.
 */
public final class FragmentActivityHelperFactory implements gs.d_2<ActionBarHelper> {
  private final FragmentHelperModule module;

  private final ws.b_2<MviToolbarFragment<?>> fragmentProvider;

  private final ws.b_2<androidx.appcompat.app.d_2> activityProvider;

  public FragmentActivityHelperFactory(FragmentHelperModule module,
      ws.b_2<MviToolbarFragment<?>> fragmentProvider,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActionBarHelper get() {
    // Arguments are evaluated left to right, so the fragment is resolved before the activity. If
    // the fragment provider throws, the activity provider is never called.
    return provideFragmentActivityHelper(module, fragmentProvider.get(), activityProvider.get());
  }

  public static FragmentActivityHelperFactory create(FragmentHelperModule module,
      ws.b_2<MviToolbarFragment<?>> fragmentProvider,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider) {
    return new FragmentActivityHelperFactory(module, fragmentProvider, activityProvider);
  }

  public static ActionBarHelper provideFragmentActivityHelper(FragmentHelperModule module,
      MviToolbarFragment<?> fragment, androidx.appcompat.app.d_2 activity) {
    return gs.f_2.e(module.provideFragmentHelper(fragment, activity));
  }
}
