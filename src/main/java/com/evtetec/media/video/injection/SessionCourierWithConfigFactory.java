/*
 * Builds the SendingCourier used by the video player session by giving
 * VideoPlayerFragmentSessionCourierModule.createCourier a base courier, a MediaPlayerContextHolder
 * and a CourierRepository. The constructor and create() only store the module and the three
 * providers, and no value is fetched until get() runs. Each get() resolves all three providers and
 * calls the module again, so nothing is cached here.
 */
package com.evtetec.media.video.injection;

import app.player.telemetry.CourierRepository;

import com.evtetec.courier.SendingCourier;

import app.media.context.MediaPlayerContextHolder;

import javax.inject.Provider;

public final class SessionCourierWithConfigFactory implements dagger.internal.Factory<SendingCourier> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<MediaPlayerContextHolder> contextHolderProvider;

  private final Provider<CourierRepository> configProvider;

  public SessionCourierWithConfigFactory(VideoPlayerFragmentSessionCourierModule module,
      Provider<SendingCourier> courierProvider,
      Provider<MediaPlayerContextHolder> contextHolderProvider,
      Provider<CourierRepository> configProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.configProvider = configProvider;
  }

  public static SessionCourierWithConfigFactory create(VideoPlayerFragmentSessionCourierModule module,
      Provider<SendingCourier> courierProvider,
      Provider<MediaPlayerContextHolder> contextHolderProvider,
      Provider<CourierRepository> confProvider) {
    return new SessionCourierWithConfigFactory(module, courierProvider, contextHolderProvider, confProvider);
  }

  /**
   * Static, so code that already holds the three values can build the courier without a factory
   * instance. The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SendingCourier provideCourier(VideoPlayerFragmentSessionCourierModule instance,
      SendingCourier courier, MediaPlayerContextHolder context, CourierRepository model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCourier(courier, context, model));
  }

  @Override
  public SendingCourier get() {
    // Arguments go in the order courier, context holder, repository, which is the order
    // createCourier takes them. Only the module's result is null-checked, so a null from any
    // provider reaches the module unchanged.
    return provideCourier(module, courierProvider.get(), contextHolderProvider.get(), configProvider.get());
  }
}
