/*
 * Supplies the audio player's lifecycle-driven action stream to the injection graph. It takes a
 * LifecycleEventRelay and an ActivityHelper from their providers and passes both to
 * AudioPlayerMviModule.provideLifecycleObservable. get() resolves both providers on each call and
 * delegates to the static provideInstance, which can also be called directly with already-built
 * arguments.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.audio.view.AudioPlayerAction;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import io.reactivex.Observable;

/**
 * Yields an io.reactivex.Observable stream of actions from the lifecycle relay and the activity helper;
 * RelayStringFactory produces the same type from other inputs.
 */
public final class ActionRelayFactory implements dagger.internal.Factory<Observable<AudioPlayerAction>> {
  private final AudioPlayerMviModule module;

  private final javax.inject.Provider<LifecycleEventRelay> relay;

  private final javax.inject.Provider<ActivityHelper> helper;

  public ActionRelayFactory(AudioPlayerMviModule module, javax.inject.Provider<LifecycleEventRelay> relay,
      javax.inject.Provider<ActivityHelper> helper) {
    this.module = module;
    this.relay = relay;
    this.helper = helper;
  }

  @Override
  public Observable<AudioPlayerAction> get() {
    // Both providers are read on every call, so no Observable is cached here; any reuse depends on
    // the providers themselves.
    return provideInstance(module, relay.get(), helper.get());
  }

  /**
   * Static alternative to the constructor: it only stores the providers, so nothing is built until
   * get() runs.
   */
  public static ActionRelayFactory create(AudioPlayerMviModule module,
      javax.inject.Provider<LifecycleEventRelay> relay, javax.inject.Provider<ActivityHelper> helper) {
    return new ActionRelayFactory(module, relay, helper);
  }

  public static Observable<AudioPlayerAction> provideInstance(AudioPlayerMviModule module,
      LifecycleEventRelay relay, ActivityHelper helper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null stream never reaches consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLifecycleObservable(relay, helper));
  }
}
