/*
 * Creates VideoLoadingPresenter instances for the dependency graph. Each get() pulls a fresh value
 * from all five providers and passes them to the constructor in its parameter order: id, type,
 * repository, navigation, mapper. It then runs the members injector on the new presenter before
 * returning it. create is a static entry point that builds the factory from the same six
 * arguments.
 */
package com.torsarex.ui.screen.video.loading;

import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoLoadingPresenter_Factory implements Factory<VideoLoadingPresenter> {
  /**
   * Applied to each presenter after construction.
   */
  private final MembersInjector<VideoLoadingPresenter> videoLoadingPresenterMembersInjector;
  private final Provider<String> idProvider;
  private final Provider<VideoRequest.VideoType> typeProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public VideoLoadingPresenter_Factory(
      MembersInjector<VideoLoadingPresenter> videoLoadingPresenterMembersInjector,
      Provider<String> idProvider,
      Provider<VideoRequest.VideoType> typeProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.videoLoadingPresenterMembersInjector = videoLoadingPresenterMembersInjector;
    this.idProvider = idProvider;
    this.typeProvider = typeProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public VideoLoadingPresenter get() {
    // Nothing is cached here: every call builds a new presenter and asks each provider again. The
    // providers themselves decide whether those values are shared.
    return MembersInjectors.injectMembers(
        videoLoadingPresenterMembersInjector,
        new VideoLoadingPresenter(
            idProvider.get(),
            typeProvider.get(),
            feedRepositoryProvider.get(),
            navigationPresenterProvider.get(),
            feedResponseMapperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, given as a static method for the code that wires the
   * graph.
   */
  public static Factory<VideoLoadingPresenter> create(
      MembersInjector<VideoLoadingPresenter> videoLoadingPresenterMembersInjector,
      Provider<String> idProvider,
      Provider<VideoRequest.VideoType> typeProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new VideoLoadingPresenter_Factory(
        videoLoadingPresenterMembersInjector,
        idProvider,
        typeProvider,
        feedRepositoryProvider,
        navigationPresenterProvider,
        feedResponseMapperProvider);
  }
}
