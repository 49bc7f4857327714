/*
 * Takes a VideoSource from its provider and passes it to the module's
 * provideDefaultVideoRepository, which returns the VideoSource this factory binds. The input and
 * the output share the VideoSource type. The input is resolved again on each get().
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.media.VideoSource;

import javax.inject.Provider;

public final class VideoServiceFactory2 implements Factory<VideoSource> {
  private final VideoServiceModule module;

  private final Provider<VideoSource> provider;

  public VideoServiceFactory2(VideoServiceModule module, Provider<VideoSource> provider) {
    this.module = module;

    this.provider = provider;
  }

  public static VideoServiceFactory2 create(
      VideoServiceModule module, Provider<VideoSource> provider) {
    return new VideoServiceFactory2(module, provider);
  }

  public static VideoSource provideVideoService(
      VideoServiceModule module, VideoSource videoSource) {
    // Usable with an already-resolved VideoSource. A null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDefaultVideoRepository(videoSource));
  }

  @Override
  public VideoSource get() {
    return provideVideoService(module, provider.get());
  }
}
