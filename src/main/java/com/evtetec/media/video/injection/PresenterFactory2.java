/*
 * Produces an Observable of VideoIntent by giving VideoPlayerMviModule.provideLifecycleObservable
 * a LifecycleEventRelay, an ActivityHelper and a Fragment, each taken from its own provider. The
 * constructor and create() only store the module and the providers. get() resolves all three
 * providers on every call, in that order, and then delegates to the static method, which rejects a
 * null Observable.
 */
package com.evtetec.media.video.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.video.view.VideoIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import javax.inject.Provider;

public final class PresenterFactory2 implements dagger.internal.Factory<io.reactivex.Observable<VideoIntent>> {
  private final VideoPlayerMviModule module;

  private final Provider<LifecycleEventRelay> relayProvider;

  private final Provider<ActivityHelper> helperProvider;

  private final Provider<Fragment> fragmentProvider;

  public PresenterFactory2(VideoPlayerMviModule module,
      Provider<LifecycleEventRelay> relayProvider, Provider<ActivityHelper> helperProvider,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
    this.helperProvider = helperProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static PresenterFactory2 create(VideoPlayerMviModule module,
      Provider<LifecycleEventRelay> relayProvider,
      Provider<ActivityHelper> helperProvider,
      Provider<Fragment> fragProvider) {
    return new PresenterFactory2(module, relayProvider, helperProvider, fragProvider);
  }

  /**
   * Static, so a caller that already holds the relay, helper and fragment gets the same
   * null-checked Observable without a factory instance.
   */
  public static io.reactivex.Observable<VideoIntent> providePresenter(VideoPlayerMviModule instance,
      LifecycleEventRelay relay, ActivityHelper helper, Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLifecycleObservable(relay, helper, fragment));
  }

  @Override
  public io.reactivex.Observable<VideoIntent> get() {
    return providePresenter(module, relayProvider.get(), helperProvider.get(), fragmentProvider.get());
  }
}
