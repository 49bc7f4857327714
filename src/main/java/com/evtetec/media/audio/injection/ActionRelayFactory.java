package com.evtetec.media.audio.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.audio.view.AudioPlayerAction;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import hs.p_2;

/**
 * Yields an hs.p_2 stream of actions from the lifecycle relay and the activity helper;
 * RelayStringFactory produces the same type from other inputs.
 */
public final class ActionRelayFactory implements gs.d_2<p_2<AudioPlayerAction>> {
  private final AudioPlayerMviModule module;

  private final ws.b_2<LifecycleEventRelay> relay;

  private final ws.b_2<ActivityHelper> helper;

  public ActionRelayFactory(AudioPlayerMviModule module, ws.b_2<LifecycleEventRelay> relay,
      ws.b_2<ActivityHelper> helper) {
    this.module = module;
    this.relay = relay;
    this.helper = helper;
  }

  @Override
  public p_2<AudioPlayerAction> get() {
    // Both inputs are resolved on every get(), so each call asks the module again.
    return provideInstance(module, relay.get(), helper.get());
  }

  public static ActionRelayFactory create(AudioPlayerMviModule module,
      ws.b_2<LifecycleEventRelay> relay, ws.b_2<ActivityHelper> helper) {
    return new ActionRelayFactory(module, relay, helper);
  }

  public static p_2<AudioPlayerAction> provideInstance(AudioPlayerMviModule module,
      LifecycleEventRelay relay, ActivityHelper helper) {
    return gs.f_2.e(module.provideLifecycleObservable(relay, helper));
  }
}
