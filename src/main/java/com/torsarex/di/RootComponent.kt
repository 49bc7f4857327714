/*
 * Joins the app-wide getters with the objects tied to one RootActivity, and fills the injected
 * fields of that activity, its navigation view and the card, magazine, show, topic and other
 * holders it shows. It is marked RootScope, so objects provided under that scope are tied to this
 * component, one per activity.
 */
package com.torsarex.di

import com.torsarex.ui.activity.RootActivity
import com.torsarex.ui.view.article.PreferenceSizedTextView
import com.torsarex.ui.view.commoncard.CommonCardHolder
import com.torsarex.ui.view.commoncard.FullCardHolder
import com.torsarex.ui.view.explore.ExploreCategoryHolder
import com.torsarex.ui.view.likes.LikesCategoryHolder
import com.torsarex.ui.view.live.LiveChannelHolder
import com.torsarex.ui.view.magazine.MagazineHeader
import com.torsarex.ui.view.magazine.MagazineHolder
import com.torsarex.ui.view.nav.NavigationView
import com.torsarex.ui.view.show.SeasonGridCarouselHolder
import com.torsarex.ui.view.show.SeasonGridHolder
import com.torsarex.ui.view.show.SeasonsCarouselHolder
import com.torsarex.ui.view.shows.ShowsSliderHolder
import com.torsarex.ui.view.social.SocialCarouselHolder
import com.torsarex.ui.view.topics.TopicHolder
import com.torsarex.util.DaggerInjectionWrapper

@RootScope
interface RootComponent : ApplicationSingletons, RootSingletons {

  /**
   * Each inject overload fills the fields of an object that already exists, since the target is
   * passed in. Only these listed types can be injected through this component.
   */
  fun inject(target: RootActivity)
  fun inject(target: PreferenceSizedTextView)
  fun inject(target: CommonCardHolder)
  fun inject(target: FullCardHolder)
  fun inject(target: MagazineHeader)
  fun inject(target: MagazineHolder)
  fun inject(target: NavigationView)
  fun inject(target: TopicHolder)
  fun inject(target: LikesCategoryHolder)
  fun inject(target: ExploreCategoryHolder)
  fun inject(target: LiveChannelHolder)
  fun inject(target: SocialCarouselHolder)
  fun inject(target: ShowsSliderHolder)
  fun inject(target: SeasonsCarouselHolder)
  fun inject(target: SeasonGridHolder)
  fun inject(target: SeasonGridCarouselHolder)
  fun inject(target: DaggerInjectionWrapper)

}
