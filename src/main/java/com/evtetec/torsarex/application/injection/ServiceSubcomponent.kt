/*
 * Declares the read-only view of the service layer: each property exposes one store, repository,
 * source, client or service, and Builder.build() yields an instance. Other modules reach into it
 * rather than receiving those objects directly. BootstrapModule starts sessionStore, PurgeModule
 * applies retention through notificationStore, FeedFactoryModule takes the image stores and
 * cacheHttpClient, OkHttpModule takes moshiFactories, and CourierContextModule reads
 * identityRepository. Property names often differ from their types, so look a member up by its
 * type.
 */
package com.evtetec.torsarex.application.injection

import app.data.accesshistory.TypedRepository
import article.model.ArticleRepository
import advertising.AdvertisingStore
import syteto.SyteToSource
import app.browse.BrowseLandingSource
import com.evtetec.ConnectivityService
import com.evtetec.bookmark.repository.ObservableBookmarkRepository
import com.evtetec.commerce.PaywallChecker
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.ArticleDownloadRepository
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao
import com.evtetec.torsarex.application.injection.service.TorsaRexAccessHistoryModelType
import com.evtetec.torsarex.application.injection.service.WebDeepLinkServiceConfiguration
import com.evtetec.torsarex.browse.repository.BrowseLandingLayoutRepository
import com.evtetec.torsarex.commerce.repository.TorsaRexIntroductoryOfferRepository
import com.evtetec.torsarex.prinotia.repository.HomeFeedLayoutRepository
import com.evtetec.torsarex.prinotia.repository.IssuePrinoTiaRepository
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.library.repository.LibraryLayoutRepository
import com.evtetec.torsarex.magazine.repository.MagazineFeedLayoutRepository
import com.evtetec.torsarex.magazine.repository.TorsaRexAlmeTroEntityLayoutRepository
import com.evtetec.torsarex.repository.TorsaRexMeteringRepository
import com.evtetec.torsarex.repository.RepositoryRegistry
import com.evtetec.torsarex.repository.UpsellDismissRepository
import com.evtetec.torsarex.search.layout.repository.SearchLayoutRepository
import com.evtetec.torsarex.topic.repository.TopicLayoutRepository
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseRepository
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.store.image.ImageFileStore
import com.evtetec.store.image.RemoteImageFileRepository
import com.squareup.moshi.JsonAdapter
import app.content.ContentApi
import app.content.SectionSource
import app.content2.DownloadPreferenceStore
import download.DownloadRepository
import app.issue.DownloadService
import domain.entitlement.EntitlementGate
import domain.entitlement.EntitlementSet
import app.entity.SortableEntity
import app.collection.CollectionRepository
import app.content2.ComposeFeatureFlags
import app.content2.DebugSettingsRepository
import syteto.FilterOptionsSource
import app.android.PreferenceStore
import app.issue.ContentSource
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import app.media.VideoSource
import app.progress.ProgressRepository
import app.purchase.PurchaseProduct
import garrazo.GarrazoRepository
import app.retention.RetentionPolicyProvider
import app.search2.SearchService
import settings.SettingsResponse
import issues.IssueShareLinkSource
import browse.loader.PageSource
import playback.shield.ShieldService
import app.token.TokenStore
import topic.TopicFeedSource

/**
 * Exposes the dependencies of the service layer.
 */
interface ServiceSubcomponent {
    /**
     * Typed download.DownloadRepository; articleDownloadService uses the article.model type of the
     * same simple name, written in full because this import already claims the short name.
     */
    val downloadRepository: DownloadRepository

    val filterOptionsSource: FilterOptionsSource

    val syteToSource: SyteToSource

    val preferenceRepository: PreferenceStore

    val contentApi: ContentApi

    val upsellDismissRepository: UpsellDismissRepository

    val browseLandingSource: BrowseLandingSource

    val articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao

    val browseLandingLayoutRepository: BrowseLandingLayoutRepository

    /**
     * tokenStore and secondaryTokenStore share the TokenStore type, so code that needs one of them
     * must name the property rather than rely on the type.
     */
    val tokenStore: TokenStore

    val articleDownloadRepository: ArticleDownloadRepository

    val articleRepository: ArticleRepository

    val articleDownloadService: article.model.DownloadRepository

    val searchLayoutRepository: SearchLayoutRepository

    val issueRepository: IssueRepository

    val homeFeedLayoutRepository: HomeFeedLayoutRepository

    val searchService: SearchService

    val contentSource: ContentSource

    val composeFeatureFlags: ComposeFeatureFlags

    val purchaseRepository: PurchaseRepository

    val printIssueDao: PrintIssueDao

    val almeTroEntityLayoutRepository: TorsaRexAlmeTroEntityLayoutRepository

    val downloadService: DownloadService

    val secondaryTokenStore: TokenStore

    val cfaService: CfaService

    val issuePrinoTiaRepository: IssuePrinoTiaRepository

    val advertisingStore: AdvertisingStore

    val entitlementSet: EntitlementSet<DtciEntitlement>

    val repositoryRegistry: RepositoryRegistry

    val magazineFeedLayoutRepository: MagazineFeedLayoutRepository

    val debugSettingsRepository: DebugSettingsRepository

    val videoSource: VideoSource

    val issueShareLinkSource: IssueShareLinkSource

    /**
     * imageFileStore and imageStore go to ImageDependencies as its second and third arguments,
     * after cacheHttpClient.
     */
    val imageFileStore: ImageFileStore

    /**
     * ServiceModule.provideConnectivityService also builds a ConnectivityService from the
     * Application.
     */
    val connectivityService: ConnectivityService

    /**
     * Named as a store but typed RetentionPolicyProvider; PurgeModule calls applyRetentionPolicy
     * on it with a seven-day Duration.
     */
    val notificationStore: RetentionPolicyProvider

    val sectionSource: SectionSource

    val contentReferenceSource: ContentReferenceSource

    val meteringRepository: TorsaRexMeteringRepository

    val bookmarkRepository: ObservableBookmarkRepository

    /**
     * httpClient and cacheHttpClient are separate OkHttpClient properties, and FeedFactoryModule
     * passes cacheHttpClient, not this one, to ImageDependencies.
     */
    val httpClient: okhttp3.OkHttpClient

    val pageSource: PageSource

    /**
     * BootstrapModule wraps start() on this ProgressRepository in Completable.fromAction, so
     * start() runs only when that Completable is subscribed.
     */
    val sessionStore: ProgressRepository

    val printIssueDownloadEntityReferenceDao: PrintIssueDownloadEntityReferenceDao

    val garrazoRepository: GarrazoRepository

    val keyValueStore: SortableEntity

    /**
     * The collection pages of the topic screen, over the same entity API as keyValueStore.
     */
    val collectionRepository: CollectionRepository

    val topicLayoutRepository: TopicLayoutRepository

    val printIssueRepository: PrintIssueRepository

    val entitlementRepository: TorsaRexDtciEntitlementRepository

    val shieldService: ShieldService

    val settingsResponse: SettingsResponse

    /**
     * CourierContextModule passes this OneIdRepository to createApplicationTelxContextSource to
     * build the stream of telemetry contexts.
     */
    val identityRepository: OneIdRepository

    val accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>

    val environmentSettingsRepository: EnvironmentSettingsRepository

    val imageStore: RemoteImageFileRepository

    val introductoryOfferRepository: TorsaRexIntroductoryOfferRepository

    val serviceState: WebDeepLinkServiceConfiguration

    val topicFeedSource: TopicFeedSource

    val cacheHttpClient: okhttp3.OkHttpClient

    val paywallChecker: PaywallChecker

    val purchaseManager: PurchaseManager<PurchaseProduct>

    val libraryLayoutRepository: LibraryLayoutRepository

    /**
     * Named as a store but typed EntitlementGate, and it is separate from both entitlementSet and
     * entitlementRepository.
     */
    val entityStore: EntitlementGate

    /**
     * OkHttpModule hands this set to ApiComponentFactory.create. It is a read-only Set, so
     * factories cannot be added through this reference.
     */
    val moshiFactories: Set<JsonAdapter.Factory>

    val downloadPreferenceStore: DownloadPreferenceStore

    /**
     * ApplicationModule.provideServiceSubcomponent returns whatever build() yields.
     */
    interface Builder {
        fun build(): ServiceSubcomponent
    }
}
