package com.evtetec.settings.injection.pagefragment;

import android.app.Activity;

import app.adapters.AdaptersByClass;
import app.settings.SettingsDependencies;

import com.evtetec.settings.SettingsPageFragment;

import gs.f_2;

import ws.b_2;

/**
 * Produces the AdaptersByClass type that SettingsPageFragmentHelperFactory takes in to build a
 * SettingsItemMapper.
 */
public final class SettingsPageFragmentPresenterFactory implements gs.d_2<AdaptersByClass> {
  private final SettingsPageFragmentViewModule module;

  private final b_2<Activity> activityProvider;

  private final b_2<SettingsPageFragment> fragmentProvider;

  private final b_2<SettingsDependencies> argsProvider;

  public SettingsPageFragmentPresenterFactory(SettingsPageFragmentViewModule module,
      b_2<Activity> activityProvider, b_2<SettingsPageFragment> fragmentProvider,
      b_2<SettingsDependencies> argsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.argsProvider = argsProvider;
  }

  public static SettingsPageFragmentPresenterFactory create(
      SettingsPageFragmentViewModule module, b_2<Activity> activityProvider,
      b_2<SettingsPageFragment> fragmentProvider,
      b_2<SettingsDependencies> argsProvider) {
    return new SettingsPageFragmentPresenterFactory(module, activityProvider, fragmentProvider, argsProvider);
  }

  /**
   * Despite the name, this returns the module's adapter delegate, not a presenter.
   */
  public static AdaptersByClass providePresenter(SettingsPageFragmentViewModule module,
      Activity activity, SettingsPageFragment fragment, SettingsDependencies args) {
    return f_2.e(module.provideAdapterDelegate(activity, fragment, args));
  }

  @Override
  public AdaptersByClass get() {
    // Activity, fragment and dependencies are fetched on every call; nothing is cached here.
    return providePresenter(module, activityProvider.get(), fragmentProvider.get(), argsProvider.get());
  }
}
