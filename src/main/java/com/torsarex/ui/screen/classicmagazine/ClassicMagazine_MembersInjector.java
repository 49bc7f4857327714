/*
 * Fills the injectable fields of a ClassicMagazine from three Providers that are fixed when the
 * injector is built. injectMembers rejects a null instance. It then sets the presenter through
 * PresentedRelativeLayout_MembersInjector, and after that the navigation presenter and the feed
 * response mapper. Each value comes from a fresh get() call at injection time, so what is stored
 * depends on the provider at that moment. The static inject methods set one field each, for
 * callers that need only that field.
 */
package com.torsarex.ui.screen.classicmagazine;

import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassicMagazine_MembersInjector
    implements MembersInjector<ClassicMagazine> {
  private final Provider<ClassicMagazinePresenter> presenterProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public ClassicMagazine_MembersInjector(
      Provider<ClassicMagazinePresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    // The constructor only keeps the providers; no dependency is fetched until injectMembers or a
    // static inject method runs.
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  public static MembersInjector<ClassicMagazine> create(
      Provider<ClassicMagazinePresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {

    return new ClassicMagazine_MembersInjector(
        presenterProvider, navigationPresenterProvider, feedResponseMapperProvider);
  }

  public static void injectFeedResponseMapper(
      ClassicMagazine instance, Provider<FeedResponseMapper> feedResponseMapperProvider) {
    // Called directly with a provider rather than through an injector instance, so it can set this
    // one field without building the other two.
    instance.feedResponseMapper = feedResponseMapperProvider.get();
  }

  public static void injectNavigationPresenter(
      ClassicMagazine instance, Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  @Override
  public void injectMembers(ClassicMagazine instance) {
    // Fails fast with a NullPointerException before any provider is asked for a value, so a null
    // target never triggers dependency creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first, via the other injector's static helper rather than a direct
    // field write, and before the two fields set below.
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.feedResponseMapper = feedResponseMapperProvider.get();
  }
}
