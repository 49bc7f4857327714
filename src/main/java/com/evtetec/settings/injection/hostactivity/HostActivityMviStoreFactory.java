package com.evtetec.settings.injection.hostactivity;

import android.app.Activity;
import com.evtetec.mvi.MviRenderer;
import gs.d_2;
import gs.f_2;
import app.fragment.viewmodel.PredicateFragmentProvider;
import ws.b_2;

/**
 * Builds the host MviRenderer through createHostViewModel from the Activity and a
 * PredicateFragmentProvider<String>, which is the type HostActivityKeyStreamFactory supplies.
 */
public final class HostActivityMviStoreFactory implements d_2<MviRenderer> {
  private final SettingsHostActivityMviModule module;

  private final b_2<Activity> activityProvider;

  private final b_2<PredicateFragmentProvider<String>> keyProvider;

  public HostActivityMviStoreFactory(SettingsHostActivityMviModule module,
      b_2<Activity> activityProvider_,
      b_2<PredicateFragmentProvider<String>> keyProvider_) {
    this.module = module;
    this.activityProvider = activityProvider_;
    this.keyProvider = keyProvider_;
  }

  public static HostActivityMviStoreFactory create(SettingsHostActivityMviModule module,
      b_2<Activity> activityProvider_,
      b_2<PredicateFragmentProvider<String>> keyProvider_) {
    return new HostActivityMviStoreFactory(module, activityProvider_, keyProvider_);
  }

  public static MviRenderer provideMviStore(SettingsHostActivityMviModule instance,
      Activity activity, PredicateFragmentProvider<String> keyStream) {
    return f_2.e(instance.createHostViewModel(activity, keyStream));
  }

  @Override
  public MviRenderer get() {
    // Following Java's left-to-right argument order, the Activity is resolved before the key
    // provider.
    return provideMviStore(module, activityProvider.get(), keyProvider.get());
  }
}
