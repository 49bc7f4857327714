/*
 * Builds an MviRenderer through SettingsHostActivityMviModule.createHostViewModel from an android
 * Activity and a PredicateFragmentProvider<String>. get() resolves both providers on every call
 * and passes them through the static provideMviStore, which rejects a null result.
 */
package com.evtetec.settings.injection.hostactivity;

import android.app.Activity;
import com.evtetec.mvi.MviRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fragment.viewmodel.PredicateFragmentProvider;
import javax.inject.Provider;

public final class HostActivityMviStoreFactory implements Factory<MviRenderer> {
  private final SettingsHostActivityMviModule module;

  /**
   * Typed as plain Activity, not SettingsHostActivity, so any Activity the provider yields is
   * accepted.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Provides the same PredicateFragmentProvider<String> type that HostActivityKeyStreamFactory
   * produces. It is passed second to createHostViewModel.
   */
  private final Provider<PredicateFragmentProvider<String>> keyProvider;

  public HostActivityMviStoreFactory(SettingsHostActivityMviModule module,
      Provider<Activity> activityProvider_,
      Provider<PredicateFragmentProvider<String>> keyProvider_) {
    this.module = module;
    this.activityProvider = activityProvider_;
    this.keyProvider = keyProvider_;
  }

  public static HostActivityMviStoreFactory create(SettingsHostActivityMviModule module,
      Provider<Activity> activityProvider_,
      Provider<PredicateFragmentProvider<String>> keyProvider_) {
    return new HostActivityMviStoreFactory(module, activityProvider_, keyProvider_);
  }

  public static MviRenderer provideMviStore(SettingsHostActivityMviModule instance,
      Activity activity, PredicateFragmentProvider<String> keyStream) {
    // The module method is createHostViewModel although the result type is MviRenderer; a null
    // from it throws here.
    return Preconditions.checkNotNullFromProvides(instance.createHostViewModel(activity, keyStream));
  }

  @Override
  public MviRenderer get() {
    // The activity is resolved before the key provider, following left-to-right argument
    // evaluation.
    return provideMviStore(module, activityProvider.get(), keyProvider.get());
  }
}
