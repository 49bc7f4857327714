/*
 * Supplies a FeatureContextBuilder by calling
 * VideoPlayerFragmentSessionCourierModule.createFeatureContextBuilder, which takes no inputs, so
 * this factory holds only the module. Each get() calls the module again and throws if it returns
 * null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

public final class SessionModelFactory implements dagger.internal.Factory<FeatureContextBuilder> {
  private final VideoPlayerFragmentSessionCourierModule module;

  public SessionModelFactory(VideoPlayerFragmentSessionCourierModule module) {
    this.module = module;
  }

  public static SessionModelFactory create(VideoPlayerFragmentSessionCourierModule module) {
    return new SessionModelFactory(module);
  }

  public static FeatureContextBuilder provideSessionModel(VideoPlayerFragmentSessionCourierModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFeatureContextBuilder());
  }

  @Override
  public FeatureContextBuilder get() {
    return provideSessionModel(module);
  }
}
