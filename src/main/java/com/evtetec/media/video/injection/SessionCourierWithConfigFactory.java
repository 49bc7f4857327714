package com.evtetec.media.video.injection;

import app.player.telemetry.CourierRepository;

import com.evtetec.courier.SendingCourier;

import app.media.context.MediaPlayerContextHolder;

import ws.b_2;

/**
 * Supplies a SendingCourier that the module builds from another courier, the media player context
 * holder and a CourierRepository. Each get() call asks every provider again and calls the module
 * again; nothing is cached in this class.
 */
public final class SessionCourierWithConfigFactory implements gs.d_2<SendingCourier> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<MediaPlayerContextHolder> contextHolderProvider;

  private final b_2<CourierRepository> configProvider;

  public SessionCourierWithConfigFactory(VideoPlayerFragmentSessionCourierModule module,
      b_2<SendingCourier> courierProvider,
      b_2<MediaPlayerContextHolder> contextHolderProvider,
      b_2<CourierRepository> configProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.configProvider = configProvider;
  }

  public static SessionCourierWithConfigFactory create(VideoPlayerFragmentSessionCourierModule module,
      b_2<SendingCourier> courierProvider,
      b_2<MediaPlayerContextHolder> contextHolderProvider,
      b_2<CourierRepository> confProvider) {
    return new SessionCourierWithConfigFactory(module, courierProvider, contextHolderProvider, confProvider);
  }

  /**
   * Static, so code that already holds the three values can build the courier without a factory
   * instance. The module's result passes through gs.f_2.e before it is returned.
   */
  public static SendingCourier provideCourier(VideoPlayerFragmentSessionCourierModule instance,
      SendingCourier courier, MediaPlayerContextHolder context, CourierRepository model) {
    return gs.f_2.e(instance.createCourier(courier, context, model));
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, courierProvider.get(), contextHolderProvider.get(), configProvider.get());
  }
}
