/*
 * Builds the app-wide objects the rest of the program receives: preferences, the auth,
 * subscription and notification helpers, the card and feed mappers, the JSON parser, the image
 * HTTP client with its disk cache, Rx schedulers and analytics. The module holds only the
 * application it was given. Every other input arrives as a parameter, so whoever calls these
 * methods must first obtain things like AppPreferences, RxHelper and the repositories. Most
 * methods construct a new object on every call, so sharing one instance depends on the caller
 * keeping it.
 */
package com.torsarex.di

import android.app.Application
import android.content.Context

import com.torsarex.analytics.AnalyticsLogger
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.adobe.AdobeAnalyticsWizard
import com.torsarex.analytics.adobe.AdobeLifecycleCallbacks
import com.torsarex.analytics.segment.SegmentAnalyticsWizard
import com.torsarex.api.AuthenticationHelper
import com.torsarex.api.CommonCardMapper
import com.torsarex.api.EntitlementsHelper
import com.torsarex.api.FullCardMapper
import com.torsarex.api.NotificationsHelper
import com.torsarex.api.OfflineInterceptor
import com.torsarex.api.SubscriptionHelper
import com.torsarex.api.UserAgentInterceptor
import com.torsarex.api.model.CommonContentResponse
import com.torsarex.api.model.FeedResponseMapper
import com.torsarex.api.model.article.ArticleBodyBlockQuoteResponse
import com.torsarex.api.model.article.ArticleBodyCompositionResponse
import com.torsarex.api.model.article.ArticleBodyExcerptResponse
import com.torsarex.api.model.article.ArticleBodyImageGroupResponse
import com.torsarex.api.model.article.ArticleBodyImageResponse
import com.torsarex.api.model.article.ArticleBodyImmersiveLeadResponse
import com.torsarex.api.model.article.ArticleBodyPartResponse
import com.torsarex.api.model.article.ArticleBodyQuoteResponse
import com.torsarex.api.model.article.ArticleBodyTextResponse
import com.torsarex.api.model.article.ArticleBodyVideoResponse
import com.torsarex.api.model.article.ArticleResponse
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.image.CompositionResponse
import com.torsarex.api.model.issue.IssueResponse
import com.torsarex.api.model.video.ClipResponse
import com.torsarex.app.AppPreferences
import com.torsarex.app.TorsaRexApp
import com.torsarex.model.article.ArticleBodyBlockQuoteModel
import com.torsarex.model.article.ArticleBodyCompositionModel
import com.torsarex.model.article.ArticleBodyExcerptModel
import com.torsarex.model.article.ArticleBodyImageGroupModel
import com.torsarex.model.article.ArticleBodyImageModel
import com.torsarex.model.article.ArticleBodyImmersiveLeadModel
import com.torsarex.model.article.ArticleBodyPartModel
import com.torsarex.model.article.ArticleBodyQuoteModel
import com.torsarex.model.article.ArticleBodyTextModel
import com.torsarex.model.article.ArticleBodyVideoModel
import com.torsarex.repo.AuthenticationRepository
import com.torsarex.repo.PurchaseRepository
import com.torsarex.repo.UserRepository
import com.torsarex.util.RxHelper
import com.torsarex.util.SchedulersProvider
import com.torsarex.util.UrlHelper
import com.torsarex.util.garlavo.Garlavo
import com.torsarex.util.garlavo.GarlavoClient
import com.torsarex.util.setupLeakCanary
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Date

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Builds app-wide objects from the one TorsaRexApp it holds for its whole life.
 */
class ApplicationModule(private val application: TorsaRexApp) {

  fun application(): Application = application

  /**
   * Same object as application(), exposed under its concrete type for callers that need TorsaRexApp
   * members.
   */
  fun app(): TorsaRexApp = application

  /**
   * The application context lives as long as the process, unlike an activity context, so objects
   * built from it may outlive any screen.
   */
  fun appContext(): Context = application.applicationContext

  fun appPreferences(context: Context) = AppPreferences(context)

  /**
   * Returns whatever the setupLeakCanary extension gives back for this app; each call runs that
   * setup again.
   */
  fun refWatcher(app: TorsaRexApp) = app.setupLeakCanary()

  /**
   * Main-thread work goes to the Android main looper, blocking I/O to RxJava's growing io pool,
   * and CPU work to the computation pool sized to the core count. Every call builds a new provider
   * object over those same shared schedulers.
   */
  fun schedulers(): SchedulersProvider = object : SchedulersProvider {
    override fun mainThread() = AndroidSchedulers.mainThread()
    override fun backgroundThread() = Schedulers.io()
    override fun computationThread() = Schedulers.computation()
  }

  /**
   * Every Garlavo built here wraps the shared GarlavoClient instance.
   */
  fun garlavo(context: Context) = Garlavo(context, GarlavoClient.getInstance())

  fun authenticationHelper(appPreferences: AppPreferences, authenticationRepository: AuthenticationRepository, rxHelper: RxHelper) =
      AuthenticationHelper(appPreferences, authenticationRepository, rxHelper)

  fun subscriptionHelper(purchaseRepository: PurchaseRepository, appPreferences: AppPreferences, rxHelper: RxHelper, entitlementsHelper: EntitlementsHelper, context: Context) =
      SubscriptionHelper(purchaseRepository, appPreferences, rxHelper, entitlementsHelper, context)

  fun notificationsHelper(userRepository: UserRepository, rxHelper: RxHelper) =
      NotificationsHelper(userRepository, rxHelper)

  /**
   * RxHelper is built here without arguments, while the helpers above take one as a parameter, so
   * they share an instance only if the caller passes the same one to each.
   */
  fun rxHelper() = RxHelper()

  fun commonCardMapper() = CommonCardMapper()

  fun feedResponseMapper() = FeedResponseMapper()

  fun fullCardMapper() = FullCardMapper()

  fun urlHelper() = UrlHelper()

  /**
   * Builds the JSON reader and writer for API replies and article models. Moshi consults factories
   * in the order they were added, so the three polymorphic factories and the Date and Display
   * adapters are chosen before the reflective Kotlin factory, which is added last and handles only
   * the types the others decline.
   */
  fun provideMoshi(): Moshi {
    // When an ArticleBodyPartResponse is read, its content_type field picks the subclass:
    // {"content_type":"quote", ...} becomes ArticleBodyQuoteResponse. A label not listed here
    // throws, since no default is set. Writing a subclass adds its label back.
    val bodyPartFactory = PolymorphicJsonAdapterFactory.of(ArticleBodyPartResponse::class.java, "content_type")
        .withSubtype(ArticleBodyTextResponse::class.java, "text")
        .withSubtype(ArticleBodyImageResponse::class.java, "image")
        .withSubtype(ArticleBodyImmersiveLeadResponse::class.java, "immersive_lead")
        .withSubtype(ArticleBodyImageGroupResponse::class.java, "image_group")
        .withSubtype(ArticleBodyCompositionResponse::class.java, "composition")
        .withSubtype(ArticleBodyVideoResponse::class.java, "video")
        .withSubtype(ArticleBodyQuoteResponse::class.java, "quote")
        .withSubtype(ArticleBodyExcerptResponse::class.java, "excerpt")
        .withSubtype(ArticleBodyBlockQuoteResponse::class.java, "blockquote")

    // Uses the same key and labels as the response factory, so a body-part model written out and
    // read back keeps its subtype. For example, an ArticleBodyVideoModel is written with
    // content_type "video" and returns as ArticleBodyVideoModel.
    val modelPartFactory = PolymorphicJsonAdapterFactory.of(ArticleBodyPartModel::class.java, "content_type")
        .withSubtype(ArticleBodyTextModel::class.java, "text")
        .withSubtype(ArticleBodyImageModel::class.java, "image")
        .withSubtype(ArticleBodyImmersiveLeadModel::class.java, "immersive_lead")
        .withSubtype(ArticleBodyImageGroupModel::class.java, "image_group")
        .withSubtype(ArticleBodyCompositionModel::class.java, "composition")
        .withSubtype(ArticleBodyVideoModel::class.java, "video")
        .withSubtype(ArticleBodyQuoteModel::class.java, "quote")
        .withSubtype(ArticleBodyExcerptModel::class.java, "excerpt")
        .withSubtype(ArticleBodyBlockQuoteModel::class.java, "blockquote")

    // Top-level content is told apart by modelType instead. The label composition can mean
    // CompositionResponse here and ArticleBodyCompositionResponse above without clashing, because
    // each factory applies only to its own base type.
    val modelFactory = PolymorphicJsonAdapterFactory.of(CommonContentResponse::class.java, "modelType")
        .withSubtype(ArticleResponse::class.java, "article")
        .withSubtype(CompositionResponse::class.java, "composition")
        .withSubtype(ClipResponse::class.java, "clip")
        .withSubtype(IssueResponse::class.java, "issue")

    // Date fields parse as RFC 3339 text, and a JSON null yields null instead of an error. A
    // Display name not in the enum falls back to small_card rather than failing the whole reply.
    return Moshi.Builder()
        .add(bodyPartFactory)
        .add(modelPartFactory)
        .add(modelFactory)
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(Display::class.java, EnumJsonAdapter.create(Display::class.java).withUnknownFallback(Display.small_card))
        // The Kotlin replies without a generated adapter (FeedBodyResponse, IapCatalogItemResponse …) are read
        // through kotlin-reflect; Moshi since 1.9 no longer reads Kotlin classes by plain reflection.
        .add(KotlinJsonAdapterFactory())
        .build()
  }

  /**
   * Disk cache in the app cache directory, capped at 1024 × 4096 × 32 bytes. The Int product
   * 4,194,304 times the Long 32 gives 134,217,728 bytes, which is 128 MiB, computed as a Long.
   */
  fun provideImageCache(application: TorsaRexApp) = Cache(application.cacheDir, 1024 * 4096 * 32.toLong())

  /**
   * Interceptors added with addInterceptor run in the order added, the user-agent one first and
   * then the offline one. Both sit above the cache, so they see each request before the cache is
   * consulted and the final response after it.
   */
  fun providesImageClient(cache: Cache, userAgentInterceptor: UserAgentInterceptor, offlineInterceptor: OfflineInterceptor): OkHttpClient {
    val httpClientBuilder = OkHttpClient.Builder()
    httpClientBuilder.addInterceptor(userAgentInterceptor)
    httpClientBuilder.addInterceptor(offlineInterceptor)
    httpClientBuilder.cache(cache)
    return httpClientBuilder.build()
  }

  /**
   * Each call builds a new TorsaRexAnalytics around three parts: a Segment wizard, an Adobe wizard
   * with its own fresh AdobeLifecycleCallbacks and the given preferences, and a logger. No wizard
   * is shared between two instances built here.
   */
  fun torsaRexAnalytics(application: TorsaRexApp, appPreferences: AppPreferences): TorsaRexAnalytics {
    return TorsaRexAnalytics(SegmentAnalyticsWizard(application),
        AdobeAnalyticsWizard(application, AdobeLifecycleCallbacks(), appPreferences), AnalyticsLogger())
  }

}
