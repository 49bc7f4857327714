/*
 * Builds SocialPagerPresenter for Dagger. get() calls the constructor with one value from each of
 * four providers, then runs the members injector on the new object and returns it. The constructor
 * and create only store their arguments, so no provider is called until get(). Each get() yields a
 * new presenter.
 */
package com.torsarex.ui.screen.social;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.model.SocialModel;
import com.torsarex.ui.view.factory.ModelViewFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class SocialPagerPresenter_Factory implements Factory<SocialPagerPresenter> {
  private final MembersInjector<SocialPagerPresenter> socialPagerPresenterMembersInjector;

  private final Provider<List<SocialModel>> photosProvider;

  /**
   * The value is unboxed for the int position parameter, so a null from this provider throws a
   * NullPointerException inside get().
   */
  private final Provider<Integer> indexProvider;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public SocialPagerPresenter_Factory(
      MembersInjector<SocialPagerPresenter> socialPagerPresenterMembersInjector,
      Provider<List<SocialModel>> photosProvider,
      Provider<Integer> indexProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.socialPagerPresenterMembersInjector = socialPagerPresenterMembersInjector;
    this.photosProvider = photosProvider;
    this.indexProvider = indexProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SocialPagerPresenter get() {
    // Member injection runs on the fully constructed presenter, after the constructor has stored
    // photos, index, the view factory and analytics.
    return MembersInjectors.injectMembers(
        socialPagerPresenterMembersInjector,
        new SocialPagerPresenter(
            photosProvider.get(),
            indexProvider.get(),
            viewFactoryProvider.get(),
            analyticsProvider.get()));
  }

  public static Factory<SocialPagerPresenter> create(
      MembersInjector<SocialPagerPresenter> socialPagerPresenterMembersInjector,
      Provider<List<SocialModel>> photosProvider,
      Provider<Integer> indexProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new SocialPagerPresenter_Factory(
        socialPagerPresenterMembersInjector,
        photosProvider,
        indexProvider,
        viewFactoryProvider,
        analyticsProvider);
  }
}
