/*
 * Declares the injection entry points for the root activity's object graph, with one inject
 * overload per target type that fills that target's fields. A caller passes an instance to the
 * overload that matches its type. The two extended Singletons interfaces add further members that
 * any implementation must also supply.
 */
package com.torsarex.ui.activity;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.view.article.ArticleHolder;
import com.torsarex.ui.view.article.PreferenceSizedTextView;
import com.torsarex.ui.view.episode.EpisodeNextHolder;
import com.torsarex.ui.view.explore.ExploreCategoryHolder;
import com.torsarex.ui.view.history.JumpBackInCarouselHolder;
import com.torsarex.ui.view.layout.CellHeightLookup;
import com.torsarex.ui.view.likes.LikesCategoryHolder;
import com.torsarex.ui.view.live.LiveChannelHolder;
import com.torsarex.ui.view.magazine.MagazineHolder;
import com.torsarex.ui.view.nav.BaseNavigationView;
import com.torsarex.ui.view.nav.NavigationView;
import com.torsarex.ui.view.show.SeasonGridCarouselHolder;
import com.torsarex.ui.view.show.SeasonGridHolder;
import com.torsarex.ui.view.show.SeasonGridSmallHolder;
import com.torsarex.ui.view.show.SeasonsCarouselHolder;
import com.torsarex.ui.view.show.ShowRelatedCarouselHolder;
import com.torsarex.ui.view.shows.ShowsCarouselHolder;
import com.torsarex.ui.view.shows.ShowsHolder;
import com.torsarex.ui.view.shows.ShowsSliderHolder;
import com.torsarex.ui.view.social.SocialCarouselHolder;
import com.torsarex.ui.view.social.SocialCompositionHolder;
import com.torsarex.ui.view.social.SocialGridHolder;
import com.torsarex.ui.view.social.SocialNetworkHolder;
import com.torsarex.util.DaggerInjectionWrapper;

/**
 * An implementation must provide the members of both Singletons interfaces as well as every inject
 * method below.
 */
public interface RootActivityComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {

  /**
   * Java picks an overload at compile time from the argument's declared type, not its runtime
   * class. So if a NavigationView is passed through a BaseNavigationView reference, the
   * BaseNavigationView overload is the one that runs.
   */
  void inject(RootActivity target);

  void inject(ArticleHolder target);

  void inject(PreferenceSizedTextView target);

  void inject(EpisodeNextHolder target);

  void inject(ExploreCategoryHolder target);

  void inject(JumpBackInCarouselHolder target);

  void inject(CellHeightLookup target);

  void inject(LikesCategoryHolder target);

  void inject(LiveChannelHolder target);

  void inject(MagazineHolder target);

  void inject(BaseNavigationView target);

  void inject(NavigationView target);

  void inject(SeasonGridCarouselHolder target);

  void inject(SeasonGridHolder target);

  void inject(SeasonGridSmallHolder target);

  void inject(SeasonsCarouselHolder target);

  void inject(ShowRelatedCarouselHolder target);

  void inject(ShowsCarouselHolder target);

  void inject(ShowsHolder target);

  void inject(ShowsSliderHolder target);

  void inject(SocialCarouselHolder target);

  void inject(SocialCompositionHolder target);

  void inject(SocialGridHolder target);

  void inject(SocialNetworkHolder target);

  /**
   * Takes the same wrapper type that CommonContentModelViewHolder fills through RootComponent to
   * reach its repository, presenter and preferences.
   */
  void inject(DaggerInjectionWrapper target);

}
