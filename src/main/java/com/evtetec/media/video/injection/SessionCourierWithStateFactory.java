package com.evtetec.media.video.injection;

import com.evtetec.courier.SendingCourier;

import app.media.context.MediaStoryContext;

import ws.b_2;

/**
 * Supplies a SendingCourier that the module builds from another courier and a MediaStoryContext,
 * through createVideoPlayerStoryCourier.
 */
public final class SessionCourierWithStateFactory implements gs.d_2<SendingCourier> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<MediaStoryContext> sessionProvider;

  public SessionCourierWithStateFactory(VideoPlayerFragmentSessionCourierModule module,
      b_2<SendingCourier> courierProvider,
      b_2<MediaStoryContext> sessionProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SessionCourierWithStateFactory create(VideoPlayerFragmentSessionCourierModule module,
      b_2<SendingCourier> courierProvider,
      b_2<MediaStoryContext> state) {
    return new SessionCourierWithStateFactory(module, courierProvider, state);
  }

  /**
   * The argument order is courier, then session, matching the module method. get() asks both
   * providers again on each call, so nothing from an earlier call is reused here.
   */
  public static SendingCourier provideCourierWithSession(VideoPlayerFragmentSessionCourierModule instance,
      SendingCourier courier, MediaStoryContext session) {
    return gs.f_2.e(instance.createVideoPlayerStoryCourier(courier, session));
  }

  @Override
  public SendingCourier get() {
    return provideCourierWithSession(module, courierProvider.get(), sessionProvider.get());
  }
}
