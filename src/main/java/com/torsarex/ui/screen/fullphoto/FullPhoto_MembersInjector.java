/*
 * Fills the injectable state of a FullPhoto view in three steps. The presenter is passed to
 * PresentedRelativeLayout_MembersInjector as a Provider, while the navigation presenter and the
 * feed response mapper are fetched and written straight into fields.
 */
package com.torsarex.ui.screen.fullphoto;

import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullPhoto_MembersInjector implements MembersInjector<FullPhoto> {
  private final Provider<FullPhotoPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public FullPhoto_MembersInjector(
      Provider<FullPhotoPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public void injectMembers(FullPhoto instance) {
    // This fails before any field is written, so a null instance never gets partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a fetched value, which leaves the call to get()
    // inside that helper.
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    // These two fields are assigned directly, so they must stay visible to this package.
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.feedResponseMapper = feedResponseMapperProvider.get();
  }

  public static MembersInjector<FullPhoto> create(
      Provider<FullPhotoPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new FullPhoto_MembersInjector(
        presenterProvider, navigationPresenterProvider, feedResponseMapperProvider);
  }
}
