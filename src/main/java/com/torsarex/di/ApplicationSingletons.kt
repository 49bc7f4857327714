/*
 * Lists the app-wide objects a component hands out on request. ApplicationComponent and
 * RootComponent both extend it, so code holding either one can reach these. The getters take no
 * arguments, so the component behind them resolves each object's dependencies, not the caller.
 */
package com.torsarex.di

import android.content.Context

import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.api.AuthenticationHelper
import com.torsarex.api.CommonCardMapper
import com.torsarex.api.EntitlementsHelper
import com.torsarex.api.FullCardMapper
import com.torsarex.api.TorsaRexService
import com.torsarex.api.NotificationsHelper
import com.torsarex.api.SubscriptionHelper
import com.torsarex.api.model.FeedResponseMapper
import com.torsarex.app.AppPreferences
import com.torsarex.app.TorsaRexApp
import com.torsarex.repo.UserRepository
import com.torsarex.repo.VideoRepository
import com.torsarex.util.RxHelper
import com.torsarex.util.SchedulersProvider
import com.torsarex.util.UrlHelper
import com.torsarex.util.garlavo.Garlavo
import com.squareup.leakcanary.RefWatcher
import com.squareup.moshi.Moshi

interface ApplicationSingletons {

  fun app(): TorsaRexApp

  fun appPreferences(): AppPreferences

  /**
   * The application-wide context, suitable for objects that outlive a single screen.
   */
  fun appContext(): Context

  fun torsaRexService(): TorsaRexService

  fun authenticationHelper(): AuthenticationHelper

  fun subscriptionHelper(): SubscriptionHelper

  fun notificationsHelper(): NotificationsHelper

  fun entitlementsHelper(): EntitlementsHelper

  fun userRepository(): UserRepository

  fun videoRepository(): VideoRepository

  fun commonCardMapper(): CommonCardMapper

  fun feedResponseMapper(): FeedResponseMapper

  fun fullCardMapper(): FullCardMapper

  fun urlHelper(): UrlHelper

  /**
   * The parser configured with the article-body and content-type polymorphic adapters.
   */
  fun moshi(): Moshi

  fun schedulers(): SchedulersProvider

  /**
   * The result of the app's LeakCanary setup.
   */
  fun refWatcher(): RefWatcher

  fun garlavo(): Garlavo

  fun analytics(): TorsaRexAnalytics

  fun rxHelper(): RxHelper

}
