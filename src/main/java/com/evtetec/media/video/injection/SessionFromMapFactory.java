/*
 * Turns the parameter HashMap into a MediaStoryContext by fetching the map from its provider and
 * passing it to VideoPlayerFragmentSessionCourierModule.createStoryContext. Each get() builds a
 * new context this way. checkNotNullFromProvides throws if the module returns null.
 */
package com.evtetec.media.video.injection;

import java.util.HashMap;

import app.media.context.MediaStoryContext;

import javax.inject.Provider;

public final class SessionFromMapFactory implements dagger.internal.Factory<MediaStoryContext> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final Provider<HashMap<String, Object>> paramsProvider;

  public SessionFromMapFactory(VideoPlayerFragmentSessionCourierModule module,
      Provider<HashMap<String, Object>> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static SessionFromMapFactory create(VideoPlayerFragmentSessionCourierModule module,
      Provider<HashMap<String, Object>> paramsProvider) {
    return new SessionFromMapFactory(module, paramsProvider);
  }

  public static MediaStoryContext provideSession(VideoPlayerFragmentSessionCourierModule instance,
      HashMap<String, Object> params) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createStoryContext(params));
  }

  @Override
  public MediaStoryContext get() {
    // The module reads whatever map the provider returns at call time; this class keeps no copy of
    // it.
    return provideSession(module, paramsProvider.get());
  }
}
