/*
 * Builds a SendingCourier for the video player from a base courier and a FeatureContextBuilder.
 * Both are taken from providers and handed to
 * VideoPlayerFragmentSessionCourierModule.createVideoPlayerCourier. Each get() resolves both
 * providers and calls the module without caching. A null courier from the module throws rather
 * than being passed on.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

import javax.inject.Provider;

public final class SessionCourierWithModelFactory implements dagger.internal.Factory<SendingCourier> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<FeatureContextBuilder> modelProvider;

  public SessionCourierWithModelFactory(VideoPlayerFragmentSessionCourierModule module,
      Provider<SendingCourier> courierProvider,
      Provider<FeatureContextBuilder> modelProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.modelProvider = modelProvider;
  }

  public static SessionCourierWithModelFactory create(VideoPlayerFragmentSessionCourierModule module,
      Provider<SendingCourier> courierProvider,
      Provider<FeatureContextBuilder> modelProvider) {
    return new SessionCourierWithModelFactory(module, courierProvider, modelProvider);
  }

  /**
   * Static entry point that applies the same null check for callers that already hold a courier
   * and a builder.
   */
  public static SendingCourier provideCourierWithModel(VideoPlayerFragmentSessionCourierModule instance,
      SendingCourier courier, FeatureContextBuilder model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createVideoPlayerCourier(courier, model));
  }

  @Override
  public SendingCourier get() {
    return provideCourierWithModel(module, courierProvider.get(), modelProvider.get());
  }
}
