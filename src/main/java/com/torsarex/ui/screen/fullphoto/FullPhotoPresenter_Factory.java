/*
 * Builds FullPhotoPresenter objects for the dependency graph in two stages. First it calls the
 * presenter's constructor with eleven values, each taken from its own Provider. Then it passes the
 * new object through a MembersInjector, which fills whatever fields or methods the presenter marks
 * for injection. Because of this order, nothing member-injected is available while the constructor
 * runs. The factory keeps no instance, so every get() repeats both stages.
 */
package com.torsarex.ui.screen.fullphoto;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.image.CompositionModel;
import com.torsarex.repo.CompositionRepository;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FullPhotoPresenter_Factory implements Factory<FullPhotoPresenter> {
  /**
   * Applied after construction, so members it sets can overwrite anything the constructor assigned
   * to the same fields.
   */
  private final MembersInjector<FullPhotoPresenter> fullPhotoPresenterMembersInjector;

  /**
   * No qualifier appears here, so the component's unqualified String binding is what reaches the
   * presenter as its first constructor argument.
   */
  private final Provider<String> idProvider;

  /**
   * Like idProvider, this is matched by its plain Integer type alone and supplies the second
   * constructor argument.
   */
  private final Provider<Integer> positionProvider;

  private final Provider<CompositionModel> galleryProvider;

  /**
   * This is the unqualified Boolean binding, passed as the fourth constructor argument.
   */
  private final Provider<Boolean> isGoFurtherProvider;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CompositionRepository> compositionRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * All twelve references are stored without being read. Provider values are resolved lazily, one
   * set per get() call.
   */
  public FullPhotoPresenter_Factory(
      MembersInjector<FullPhotoPresenter> fullPhotoPresenterMembersInjector,
      Provider<String> idProvider,
      Provider<Integer> positionProvider,
      Provider<CompositionModel> galleryProvider,
      Provider<Boolean> isGoFurtherProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.fullPhotoPresenterMembersInjector = fullPhotoPresenterMembersInjector;
    this.idProvider = idProvider;
    this.positionProvider = positionProvider;
    this.galleryProvider = galleryProvider;
    this.isGoFurtherProvider = isGoFurtherProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.compositionRepositoryProvider = compositionRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FullPhotoPresenter get() {
    // The eleven provider values are fetched in the constructor's parameter order, and each call
    // gets a fresh set. MembersInjectors.injectMembers runs the injector on the new presenter and
    // returns that same instance, so the caller receives one object that is both constructed and
    // member-injected.
    return MembersInjectors.injectMembers(
        fullPhotoPresenterMembersInjector,
        new FullPhotoPresenter(
            idProvider.get(),
            positionProvider.get(),
            galleryProvider.get(),
            isGoFurtherProvider.get(),
            viewFactoryProvider.get(),
            navPresenterProvider.get(),
            feedRepositoryProvider.get(),
            userRepositoryProvider.get(),
            compositionRepositoryProvider.get(),
            appPrefsProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Static equivalent of the constructor that takes the same twelve arguments in the same order.
   */
  public static Factory<FullPhotoPresenter> create(
      MembersInjector<FullPhotoPresenter> fullPhotoPresenterMembersInjector,
      Provider<String> idProvider,
      Provider<Integer> positionProvider,
      Provider<CompositionModel> galleryProvider,
      Provider<Boolean> isGoFurtherProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new FullPhotoPresenter_Factory(
        fullPhotoPresenterMembersInjector,
        idProvider,
        positionProvider,
        galleryProvider,
        isGoFurtherProvider,
        viewFactoryProvider,
        navPresenterProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        compositionRepositoryProvider,
        appPrefsProvider,
        analyticsProvider);
  }
}
