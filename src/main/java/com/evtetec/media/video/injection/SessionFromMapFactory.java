package com.evtetec.media.video.injection;

import java.util.HashMap;

import app.media.context.MediaStoryContext;

import ws.b_2;

/**
 * Supplies a MediaStoryContext that the module builds from a String-keyed parameter map.
 * ParamsMapFactory yields a map of the same type.
 */
public final class SessionFromMapFactory implements gs.d_2<MediaStoryContext> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final b_2<HashMap<String, Object>> paramsProvider;

  public SessionFromMapFactory(VideoPlayerFragmentSessionCourierModule module,
      b_2<HashMap<String, Object>> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static SessionFromMapFactory create(VideoPlayerFragmentSessionCourierModule module,
      b_2<HashMap<String, Object>> paramsProvider) {
    return new SessionFromMapFactory(module, paramsProvider);
  }

  /**
   * The map is handed over as it is. This class never reads or changes its entries.
   */
  public static MediaStoryContext provideSession(VideoPlayerFragmentSessionCourierModule instance,
      HashMap<String, Object> params) {
    return gs.f_2.e(instance.createStoryContext(params));
  }

  @Override
  public MediaStoryContext get() {
    return provideSession(module, paramsProvider.get());
  }
}
