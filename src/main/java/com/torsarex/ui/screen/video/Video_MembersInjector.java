/*
 * Fills the injectable fields of a Video view that already exists. The presenter and navigation
 * presenter go through PresentedConstraintLayout_MembersInjector, the helper for the base layout's
 * fields. The feed response mapper is assigned directly from its provider.
 */
package com.torsarex.ui.screen.video;

import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Video_MembersInjector implements MembersInjector<Video> {
  private final Provider<VideoPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public Video_MembersInjector(
      Provider<VideoPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public void injectMembers(Video instance) {
    // Fails fast with a clear message instead of a NullPointerException deeper in the injection
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
    // Assigned directly, so the field must not be private; a fresh value is fetched from the
    // provider on every injectMembers call.
    instance.feedResponseMapper = feedResponseMapperProvider.get();
  }

  public static MembersInjector<Video> create(
      Provider<VideoPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new Video_MembersInjector(presenterProvider, navPresenterProvider, feedResponseMapperProvider);
  }
}
