/*
 * Supplies an ActionBarHelper for an MviToolbarFragment by passing both the fragment and its
 * AppCompatActivity to FragmentHelperModule.provideFragmentHelper. Each get() resolves the
 * fragment provider first and the activity provider second, then hands off to the static
 * provideFragmentActivityHelper. create only wraps the constructor.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarFragment;
import com.evtetec.mvi.view.helper.activity.ActionBarHelper;

public final class FragmentActivityHelperFactory implements dagger.internal.Factory<ActionBarHelper> {
  private final FragmentHelperModule module;

  /**
   * The wildcard lets this provider supply an MviToolbarFragment of any type argument, which the
   * factory never needs to know.
   */
  private final javax.inject.Provider<MviToolbarFragment<?>> fragmentProvider;

  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  public FragmentActivityHelperFactory(FragmentHelperModule module,
      javax.inject.Provider<MviToolbarFragment<?>> fragmentProvider,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActionBarHelper get() {
    // The fragment is obtained before the activity because Java evaluates arguments left to right.
    return provideFragmentActivityHelper(module, fragmentProvider.get(), activityProvider.get());
  }

  public static FragmentActivityHelperFactory create(FragmentHelperModule module,
      javax.inject.Provider<MviToolbarFragment<?>> fragmentProvider,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    return new FragmentActivityHelperFactory(module, fragmentProvider, activityProvider);
  }

  public static ActionBarHelper provideFragmentActivityHelper(FragmentHelperModule module,
      MviToolbarFragment<?> fragment, androidx.appcompat.app.AppCompatActivity activity) {
    // The module receives the fragment first and the activity second. If it returns null,
    // checkNotNullFromProvides throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFragmentHelper(fragment, activity));
  }
}
