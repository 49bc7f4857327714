/*
 * A Dagger module that wires up article loading, caching and downloads. A fetcher function turns
 * an article id into an account endpoint URL and then into an API call. An associated-entity store
 * wraps those responses, turns each into an Article2 paired with a remaining metering count, and
 * persists it through Room-backed storage that records access history. That same store is handed
 * to the article repository as its EntityReader, so repository reads go through the store. Two
 * Room databases are built, one for articles and one for downloads, and each receives the optional
 * CypherProvider.
 */
package com.evtetec.torsarex.application.injection.service

import app.data.accesshistory.ItemRepository
import app.data.accesshistory.TypedRepository
import android.app.Application
import androidx.room.Room
import androidx.work.WorkManager
import app.api.ArticleApi
import article.model.Article2
import article.model.ArticleRepository
import com.evtetec.ConnectivityService
import com.evtetec.api.unison.raw.Article
import com.evtetec.api.unison.raw.ArticleResponse
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.cfa.mapping.toArticle
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory
import com.evtetec.dtci.cuento.core.store.withAccessHistory
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.article.persistence.ArticleDao
import com.evtetec.model.article.persistence.ArticleDatabase
import com.evtetec.model.article.persistence.ArticleDownloadDatabase
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.ArticleDownloadRepository
import com.evtetec.model.article.persistence.createArticleDatabase
import com.evtetec.model.core.Identifiable
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.torsarex.persistence.TorsaRexArticleDownloadService
import com.evtetec.torsarex.repository.AssociatedItem
import com.evtetec.torsarex.repository.TorsaRexArticleRepository
import com.evtetec.torsarex.repository.TorsaRexMeteringRepository
import com.evtetec.torsarex.repository.UpsellDismissRepository
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.torsarex.repository.helper.createAssociatedEntityStore
import com.evtetec.net.RetrofitClient
import com.evtetec.persistence.RoomPersistence
import com.evtetec.store.EntityReader
import com.evtetec.store.EntityStorage
import com.evtetec.store.EntityStore
import com.evtetec.store.image.ImageFileStore
import app.content.ContentApi
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.issue.IssueRepository
import download.DownloadRepository
import app.media.AudioSource
import app.media.VideoSource
import app.photo.persistence.BidirectionalConverter
import app.photo.persistence.ContentClassConverter
import app.photo.persistence.CypherProvider

@Module
class ArticleServiceModule {

    @Provides
    fun provideArticleApi(retrofitClient: RetrofitClient): ArticleApi {
        // Retrofit generates the ArticleApi implementation from the client's configuration. The
        // method has no scope annotation, so Dagger calls it again for each injection.
        return retrofitClient.create(ArticleApi::class.java)
    }

    @Provides
    fun provideArticleDao(database: ArticleDatabase): ArticleDao {
        return database.articleDao()
    }

    /**
     * The content-class converter is passed as a one-element set, and the nullable cypher is
     * forwarded as is. The converter comes from provideClassTypeConverter below.
     */
    @Provides
    fun provideArticleDatabase(
        application: Application,
        databaseCypher: CypherProvider?,
        classTypeConverter: ContentClassConverter
    ): ArticleDatabase {
        return application.createArticleDatabase(databaseCypher, setOf(classTypeConverter))
    }

    @Provides
    fun provideArticleDownloadDao(database: ArticleDownloadDatabase): ArticleDownloadRepository {
        return database.articleDownloadDao()
    }

    @Provides
    fun provideArticleDownloadDatabase(
        application: Application,
        databaseCypher: CypherProvider?
    ): ArticleDownloadDatabase {
        // The RoomPersistence builder only holds the context, file name, open-helper factory, type
        // converters and migrations, which are then copied into a plain Room builder.
        val persistenceBuilder = RoomPersistence.Builder(application, "article-download.db")
        // With no cypher, the persistence builder's own openHelperFactory is left in place and
        // reaches Room unchanged.
        if (databaseCypher != null) {
            persistenceBuilder.openHelperFactory = databaseCypher.cypher
        }
        val roomBuilder = Room.databaseBuilder(
            persistenceBuilder.applicationContext,
            ArticleDownloadDatabase::class.java,
            persistenceBuilder.name
        ).openHelperFactory(persistenceBuilder.openHelperFactory)
        // Each type converter the persistence builder holds is registered on the Room builder.
        for (typeConverter in persistenceBuilder.typeConverters) {
            roomBuilder.addTypeConverter(typeConverter)
        }
        val migrations = persistenceBuilder.migrations
        // The migrations may be null or empty, so they are spread into addMigrations only when at
        // least one exists.
        if (!migrations.isNullOrEmpty()) {
            roomBuilder.addMigrations(*migrations)
        }
        return roomBuilder.build()
    }

    @Provides
    fun provideArticleDownloadEntityReferenceDao(database: ArticleDownloadDatabase): ArticleDownloadEntityReferenceDao {
        return database.entityReferenceDao()
    }

    @Provides
    fun provideArticleDownloadService(
        articleDownloadDao: ArticleDownloadRepository,
        articleRepository: ArticleRepository,
        articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao,
        workManager: WorkManager
    ): article.model.DownloadRepository =
        TorsaRexArticleDownloadService(
            articleDownloadDao,
            articleRepository,
            articleDownloadEntityReferenceDao,
            workManager
        )

    /**
     * The returned function chains two Singles: it first resolves the endpoint URL for the id,
     * then fetches the article from it, so an error in either step fails the result. Both
     * networkFetch and headRequest in provideAssociatedEntityStore call it.
     */
    @Provides
    fun provideArticleFetcher(
        configurationSubcomponent: ConfigurationSubcomponent,
        api: ArticleApi
    ): (String) -> Single<ArticleResponse> {
        return { id ->
            configurationSubcomponent.accountEndpoint().getUrl(id).flatMap { endpoint -> api.getArticle(endpoint) }
        }
    }

    /**
     * entityStore is the associated store exposed by provideEntityStore. photoRepository and
     * imageGalleryRepository share the unqualified ContentApi type, so Dagger fills both from the
     * same binding.
     */
    @Provides
    fun provideArticleRepository(
        entityStore: EntityReader<Pair<Article2, Int?>, String>,
        photoRepository: ContentApi,
        audioRepository: AudioSource,
        videoRepository: VideoSource,
        libraryRepository: DownloadRepository,
        meteringRepository: TorsaRexMeteringRepository,
        entitlementRepository: TorsaRexDtciEntitlementRepository,
        articleDao: ArticleDao,
        articleDownloadDao: ArticleDownloadRepository,
        accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>,
        issueRepository: IssueRepository,
        articleImageUrlResolver: ArticleImageResolver,
        imageGalleryRepository: ContentApi,
        articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao,
        imageFileStore: ImageFileStore,
        upsellBannerPreferenceRepository: UpsellDismissRepository,
        courier: SendingCourier
    ): ArticleRepository {
        return TorsaRexArticleRepository(
            entityStore,
            photoRepository,
            audioRepository,
            videoRepository,
            libraryRepository,
            meteringRepository,
            entitlementRepository,
            articleDao,
            articleDownloadDao,
            accessHistoryRepository,
            issueRepository,
            articleImageUrlResolver,
            imageGalleryRepository,
            articleDownloadEntityReferenceDao,
            imageFileStore,
            upsellBannerPreferenceRepository,
            courier
        )
    }

    /**
     * An anonymous EntityStorage over ArticleDao is wrapped with access history tagged ARTICLE,
     * keyed by the article id taken from the pair's first value. Each of its three operations
     * subscribes on the io scheduler, so DAO work leaves the caller's thread.
     */
    @Provides
    fun provideArticleStorageCache(
        articleDao: ArticleDao,
        accessHistoryDao: ItemRepository
    ): StorageWithAccessHistory<Pair<Article2, Int?>, String> =
        object : EntityStorage<Pair<Article2, Int?>, String> {

            // The metering count is not stored, so a cached article with id "a1" is emitted as
            // (article, null).
            override fun fetch(id: String): Maybe<Pair<Article2, Int?>> =
                articleDao.findArticleWithSections(id)
                    .map<Pair<Article2, Int?>> { it to null }
                    .subscribeOn(Schedulers.io())

            // Only the Article2 half is saved and the Int half is discarded.
            override fun put(element: Pair<Article2, Int?>): Completable =
                articleDao.saveAsync(element.first).subscribeOn(Schedulers.io())

            override fun contains(id: String): Single<Boolean> =
                articleDao.contains(id).subscribeOn(Schedulers.io())
        }.withAccessHistory(TorsaRexAccessHistoryModelType.ARTICLE, accessHistoryDao, { it.first.id }, { it })

    /**
     * networkFetch wraps each response as an AssociatedItem. apiEntityToFeature maps the raw
     * Article to Article2 against a fixed base URL and reads the remaining count from the
     * authorization, so a null authorization or metering gives null. associatedToApiEntities pairs
     * every associated article with a null authorization. writePreprocessor removes every
     * PaywallSection and nulls the count before storage: sections [text, paywall, text] are
     * written as [text, text].
     */
    @Provides
    fun provideAssociatedEntityStore(
        storage: StorageWithAccessHistory<Pair<Article2, Int?>, String>,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
        fetcher: (String) -> Single<ArticleResponse>,
        entitlementRepository: TorsaRexDtciEntitlementRepository,
        connectivityService: ConnectivityService
    ): EntityStore<Pair<Article, ContentAuthorization?>, Pair<Article2, Int?>, String> {
        return createAssociatedEntityStore(
            networkFetch = { id: String ->
                fetcher(id).map { response: ArticleResponse ->
                    response.wrapResponse()
                }
            },
            apiEntityToFeature = {
                val articleDto = it.first.toArticle(
                    "https://www.magazine.example/"
                )
                Pair(
                    articleDto,
                    it.second?.metering?.remaining
                )
            },
            storage = storage,
            headRequest = {
                if (connectivityService.isConnected) {
                    // The check runs the full article fetch and maps success to true, so a failing
                    // fetch surfaces as an error rather than false.
                    fetcher(it).map { true }
                } else {
                    // While offline the result is false, and no network call is made.
                    Single.just(false)
                }
            },
            certificateAuthority = { entitlementRepository.loadedState().subscribeOn(Schedulers.io()) },
            associatedToApiEntities = { associated: Associated -> associated.articles.map { Pair(it, null) } },
            associatedEntityStoreRegistry = associatedEntityStoreRegistry,
            writePreprocessor = { response: Pair<Article2, Int?> ->
                Pair(
                    response.first.copy(sections = response.first.sections.filter { it !is ArticleSection.PaywallSection }),
                    null
                )
            }
        )
    }

    /**
     * The courier is read from the telemetry component rather than built here.
     */
    @Provides
    fun provideCourier(telemetrySubComponent: TelemetryComponent): SendingCourier =
        telemetrySubComponent.courier

    /**
     * The same store instance is returned, narrowed to its read-only EntityReader type for the
     * article repository.
     */
    @Provides
    fun provideEntityStore(
        store: EntityStore<Pair<Article, ContentAuthorization?>, Pair<Article2, Int?>, String>
    ): EntityReader<Pair<Article2, Int?>, String> {
        return store
    }

    @Provides
    fun provideImageUrlResolver(imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent): ArticleImageResolver {
        // The scaled image URL resolver from the subcomponent is wrapped for article images.
        return ArticleImageResolver(imageUrlResolverSubcomponent.imageUrlResolver)
    }

    /**
     * The return type is inferred as ContentClassConverter, the type that provideArticleDatabase
     * asks for.
     */
    @Provides
    fun provideClassTypeConverter(mapper: BidirectionalConverter<Class<Identifiable>?, String>) =
        ContentClassConverter(mapper)

    /**
     * Wraps an ArticleResponse as an AssociatedItem holding its article and authorization.
     */
    private class ArticleResponseAdapter(private val response: ArticleResponse) :
        AssociatedItem<Pair<Article, ContentAuthorization?>> {
        // The getter reads from the wrapped response on each access and caches nothing.
        override val associated: Associated get() {
            return response.associated
        }

        // Each access builds a new Pair, whose authorization half may be null.
        override val data: Pair<Article, ContentAuthorization?> get() {
            return Pair(response.article, response.authorization)
        }
    }

    /**
     * The pair's second value can be null, which is why apiEntityToFeature reads it with ?.
     */
    private fun ArticleResponse.wrapResponse(): AssociatedItem<Pair<Article, ContentAuthorization?>> =
        ArticleResponseAdapter(this)
}
