/*
 * Supplies a SendingCourier tied to a MediaStoryContext. get() takes the base courier and the
 * story context from their providers and passes them to
 * VideoPlayerFragmentSessionCourierModule.createVideoPlayerStoryCourier. Neither this class nor
 * its static method keeps the result, so each get() call rebuilds the courier through the module.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.SendingCourier;

import app.media.context.MediaStoryContext;

import javax.inject.Provider;

public final class SessionCourierWithStateFactory implements dagger.internal.Factory<SendingCourier> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<MediaStoryContext> sessionProvider;

  public SessionCourierWithStateFactory(VideoPlayerFragmentSessionCourierModule module,
      Provider<SendingCourier> courierProvider,
      Provider<MediaStoryContext> sessionProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SessionCourierWithStateFactory create(VideoPlayerFragmentSessionCourierModule module,
      Provider<SendingCourier> courierProvider,
      Provider<MediaStoryContext> state) {
    return new SessionCourierWithStateFactory(module, courierProvider, state);
  }

  public static SendingCourier provideCourierWithSession(VideoPlayerFragmentSessionCourierModule instance,
      SendingCourier courier, MediaStoryContext session) {
    // Only the returned courier is checked; a null courier or session passed in goes straight to
    // the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createVideoPlayerStoryCourier(courier, session));
  }

  @Override
  public SendingCourier get() {
    return provideCourierWithSession(module, courierProvider.get(), sessionProvider.get());
  }
}
