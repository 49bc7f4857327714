package com.evtetec.media.video.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.video.view.VideoIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import ws.b_2;

/**
 * Supplies the VideoIntent source from the module's lifecycle observable, built from a relay, an
 * activity helper and a fragment.
 */
public final class PresenterFactory2 implements gs.d_2<hs.p_2<VideoIntent>> {
  private final VideoPlayerMviModule module;

  private final b_2<LifecycleEventRelay> relayProvider;

  private final b_2<ActivityHelper> helperProvider;

  private final b_2<Fragment> fragmentProvider;

  public PresenterFactory2(VideoPlayerMviModule module,
      b_2<LifecycleEventRelay> relayProvider, b_2<ActivityHelper> helperProvider,
      b_2<Fragment> fragmentProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
    this.helperProvider = helperProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static PresenterFactory2 create(VideoPlayerMviModule module,
      b_2<LifecycleEventRelay> relayProvider,
      b_2<ActivityHelper> helperProvider,
      b_2<Fragment> fragProvider) {
    return new PresenterFactory2(module, relayProvider, helperProvider, fragProvider);
  }

  /**
   * The arguments go to the module in this order. get() fetches each one from its provider on
   * every call, so no value is kept between calls.
   */
  public static hs.p_2<VideoIntent> providePresenter(VideoPlayerMviModule instance,
      LifecycleEventRelay relay, ActivityHelper helper, Fragment fragment) {
    return gs.f_2.e(instance.provideLifecycleObservable(relay, helper, fragment));
  }

  @Override
  public hs.p_2<VideoIntent> get() {
    return providePresenter(module, relayProvider.get(), helperProvider.get(), fragmentProvider.get());
  }
}
