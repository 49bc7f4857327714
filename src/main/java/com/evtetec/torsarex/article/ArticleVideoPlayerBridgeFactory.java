/*
 * Supplies a MediaPlayerContextHolder built from the Android Application: get() takes the
 * Application from its provider and passes it through the static provideVideoBridge to the
 * module's provideMediaPlayerBuilderContext.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Application;

import app.media.context.MediaPlayerContextHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleVideoPlayerBridgeFactory implements Factory<MediaPlayerContextHolder> {
  private final ArticleVideoPlayerFragmentDependencyModule module;

  private final Provider<Application> applicationProvider;

  public ArticleVideoPlayerBridgeFactory(ArticleVideoPlayerFragmentDependencyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ArticleVideoPlayerBridgeFactory create(ArticleVideoPlayerFragmentDependencyModule module,
      Provider<Application> applicationProvider) {
    return new ArticleVideoPlayerBridgeFactory(module, applicationProvider);
  }

  public static MediaPlayerContextHolder provideVideoBridge(
      ArticleVideoPlayerFragmentDependencyModule instance, Application application) {
    // A null holder from the module throws NullPointerException here rather than reaching the code
    // that receives it.
    return checkNotNullFromProvides(instance.provideMediaPlayerBuilderContext( application));
  }

  @Override
  public MediaPlayerContextHolder get() {
    // Each call requests the Application again and invokes the module again.
    return provideVideoBridge(module, applicationProvider.get());
  }
}
