/*
 * Produces a VideoLoadingPresenter whenever get() is called. It draws a FeedRepository, a
 * NavigationPresenter and a FeedResponseMapper from the injected providers and hands them to the
 * module's providesPresenter method. The class keeps no presenter of its own, so whether
 * presenters are reused is decided by the module or by whatever wraps this factory.
 */
package com.torsarex.ui.screen.video.loading.screen;

import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.video.loading.VideoLoadingPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoLoadingScreen_Module_ProvidesPresenterFactory implements Factory<VideoLoadingPresenter> {
  private final VideoLoadingScreen.Module module;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public VideoLoadingScreen_Module_ProvidesPresenterFactory(VideoLoadingScreen.Module module,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.module = module;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public VideoLoadingPresenter get() {
    // Java runs the three get() calls left to right before providesPresenter runs. If the module
    // returns null, Preconditions.checkNotNull turns it into a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            feedRepositoryProvider.get(),
            navigationPresenterProvider.get(),
            feedResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor. No argument is checked for null here, so a null module or
   * provider only fails later, when get() dereferences it.
   */
  public static Factory<VideoLoadingPresenter> create(VideoLoadingScreen.Module module,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new VideoLoadingScreen_Module_ProvidesPresenterFactory(module, feedRepositoryProvider,
        navigationPresenterProvider, feedResponseMapperProvider);
  }
}
