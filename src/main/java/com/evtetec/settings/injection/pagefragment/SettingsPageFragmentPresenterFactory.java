/*
 * Builds the AdaptersByClass for a settings page by passing an Activity, the SettingsPageFragment
 * and SettingsDependencies to SettingsPageFragmentViewModule.provideAdapterDelegate. The activity
 * is requested as android.app.Activity, not as the AppCompatActivity that the MVI-module factories
 * use. It therefore needs a binding for the plain Activity type. Each get() resolves all three
 * inputs in that order and calls the module again.
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Activity;

import app.adapters.AdaptersByClass;
import app.settings.SettingsDependencies;

import com.evtetec.settings.SettingsPageFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPageFragmentPresenterFactory implements dagger.internal.Factory<AdaptersByClass> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SettingsPageFragment> fragmentProvider;

  private final Provider<SettingsDependencies> argsProvider;

  public SettingsPageFragmentPresenterFactory(SettingsPageFragmentViewModule module,
      Provider<Activity> activityProvider, Provider<SettingsPageFragment> fragmentProvider,
      Provider<SettingsDependencies> argsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.argsProvider = argsProvider;
  }

  public static SettingsPageFragmentPresenterFactory create(
      SettingsPageFragmentViewModule module, Provider<Activity> activityProvider,
      Provider<SettingsPageFragment> fragmentProvider,
      Provider<SettingsDependencies> argsProvider) {
    return new SettingsPageFragmentPresenterFactory(module, activityProvider, fragmentProvider, argsProvider);
  }

  public static AdaptersByClass providePresenter(SettingsPageFragmentViewModule module,
      Activity activity, SettingsPageFragment fragment, SettingsDependencies args) {
    // A null adapter collection from the module fails here with a NullPointerException. It does
    // not fail later inside SettingsPageFragmentHelperFactory, which consumes this type.
    return Preconditions.checkNotNullFromProvides(module.provideAdapterDelegate(activity, fragment, args));
  }

  @Override
  public AdaptersByClass get() {
    return providePresenter(module, activityProvider.get(), fragmentProvider.get(), argsProvider.get());
  }
}
