package com.evtetec.media.video.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

import ws.b_2;

/**
 * Supplies a SendingCourier that the module builds from another courier and a
 * FeatureContextBuilder. Unlike SessionCourierWithConfigFactory, it takes no context holder and no
 * CourierRepository.
 */
public final class SessionCourierWithModelFactory implements gs.d_2<SendingCourier> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<FeatureContextBuilder> modelProvider;

  public SessionCourierWithModelFactory(VideoPlayerFragmentSessionCourierModule module,
      b_2<SendingCourier> courierProvider,
      b_2<FeatureContextBuilder> modelProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.modelProvider = modelProvider;
  }

  public static SessionCourierWithModelFactory create(VideoPlayerFragmentSessionCourierModule module,
      b_2<SendingCourier> courierProvider,
      b_2<FeatureContextBuilder> modelProvider) {
    return new SessionCourierWithModelFactory(module, courierProvider, modelProvider);
  }

  /**
   * The module method here is createVideoPlayerCourier. Which courier it builds on depends on the
   * provider handed to create.
   */
  public static SendingCourier provideCourierWithModel(VideoPlayerFragmentSessionCourierModule instance,
      SendingCourier courier, FeatureContextBuilder model) {
    return gs.f_2.e(instance.createVideoPlayerCourier(courier, model));
  }

  @Override
  public SendingCourier get() {
    return provideCourierWithModel(module, courierProvider.get(), modelProvider.get());
  }
}
