/*
 * Builds ClassicMagazinePresenter instances through Dagger's Factory interface. The constructor
 * only stores one members injector and ten providers. Each get call takes a value from every
 * provider, in the presenter constructor's parameter order, and builds a new presenter. It then
 * runs the members injector on that presenter and returns it. create is a static shortcut that
 * returns a new factory wired with the same arguments.
 */
package com.torsarex.ui.screen.classicmagazine;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassicMagazinePresenter_Factory implements Factory<ClassicMagazinePresenter> {
  /**
   * This runs after construction, for any injectable members the presenter constructor does not
   * set.
   */
  private final MembersInjector<ClassicMagazinePresenter> classicMagazinePresenterMembersInjector;

  private final Provider<String> idProvider;

  /**
   * The presenter takes an int, so a null from this provider would throw NullPointerException when
   * unboxed.
   */
  private final Provider<Integer> positionProvider;

  private final Provider<IssueModel> magazineProvider;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MagazineRepository> magazineRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * Storing the providers without calling them defers every lookup until get, so each presenter
   * receives the values current at the moment it is requested.
   */
  public ClassicMagazinePresenter_Factory(
      MembersInjector<ClassicMagazinePresenter> classicMagazinePresenterMembersInjector,
      Provider<String> idProvider,
      Provider<Integer> positionProvider,
      Provider<IssueModel> magazineProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.classicMagazinePresenterMembersInjector = classicMagazinePresenterMembersInjector;
    this.idProvider = idProvider;
    this.positionProvider = positionProvider;
    this.magazineProvider = magazineProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClassicMagazinePresenter get() {
    // The arguments follow the constructor's order, in which userRepository comes before
    // magazineRepository. Every call returns a separate presenter, injected before it is handed
    // back.
    return MembersInjectors.injectMembers(
        classicMagazinePresenterMembersInjector,
        new ClassicMagazinePresenter(
            idProvider.get(),
            positionProvider.get(),
            magazineProvider.get(),
            viewFactoryProvider.get(),
            navPresenterProvider.get(),
            feedRepositoryProvider.get(),
            userRepositoryProvider.get(),
            magazineRepositoryProvider.get(),
            appPrefsProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * This returns a new factory built from exactly the arguments given, so callers do not need the
   * constructor directly.
   */
  public static Factory<ClassicMagazinePresenter> create(
      MembersInjector<ClassicMagazinePresenter> classicMagazinePresenterMembersInjector,
      Provider<String> idProvider,
      Provider<Integer> positionProvider,
      Provider<IssueModel> magazineProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new ClassicMagazinePresenter_Factory(
        classicMagazinePresenterMembersInjector,
        idProvider,
        positionProvider,
        magazineProvider,
        viewFactoryProvider,
        navPresenterProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        magazineRepositoryProvider,
        appPrefsProvider,
        analyticsProvider);
  }
}
