/*
 * Wires the video data path. Retrofit clients produce VideoApi, CfaMediaApi and ShieldApi; the
 * video and CFA APIs add a locale query parameter, and one client is rebuilt with a token
 * interceptor and a Sentry interceptor. A fetcher resolves a video id through the subscription
 * endpoint and then calls getVideo. The entity store uses that fetcher, maps each response to a
 * Video2 and writes it into in-memory storage that also records access history. The store is
 * exposed read-only to TorsaRexVideoRepository, which TorsaRexDefaultVideoRepository then wraps.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.ConnectivityService
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.Video
import com.evtetec.api.unison.raw.VideoResponse
import com.evtetec.cuento.cfa.mapping.mapVideo
import com.evtetec.dtci.cuento.core.media.service.shield.ShieldApi
import com.evtetec.dtci.cuento.core.media.service.shield.ShieldRepository
import com.evtetec.dtci.cuento.core.store.withAccessHistory
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.media.service.cfa.CfaMediaApi
import com.evtetec.torsarex.media.service.cfa.CfaMediaRepository
import com.evtetec.torsarex.repository.TorsaRexDefaultVideoRepository
import com.evtetec.torsarex.repository.TorsaRexVideoRepository
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.net.NetworkTokenInterceptor
import com.evtetec.net.NetworkTokenProvider
import com.evtetec.net.RetrofitClient
import com.evtetec.store.CommonEntityStore
import com.evtetec.store.EntityReader
import com.evtetec.store.EntityStorage
import com.evtetec.store.EntityStore
import com.evtetec.store.MapEntityStorage
import com.evtetec.store.writeAll
import app.api.VideoApi
import app.data.accesshistory.ItemRepository
import app.media.Video as Video2
import app.media.VideoSource
import app.query2.StandardQueryParameters
import download.DownloadRepository
import io.reactivex.Single
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import playback.shield.ShieldService

class VideoServiceModule {

    fun provideAssociatedEntityStore(
        fetcher: (String) -> Single<VideoResponse>,
        storage: EntityStorage<Video2, String>,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry
    ): EntityStore<Pair<Video, ContentAuthorization?>, Video2, String> {
        // Each response is split into a (video, authorization) pair, which mapVideo turns into a
        // Video2. Stored content is always authorized, and metering is set to null before each
        // write, so a video fetched with metering is stored without it. The registry callback
        // writes videos that arrive as associated entities, paired with a null authorization
        // because none comes with them.
        return CommonEntityStore.InitialResultDirectFromNetwork(
            networkFetch = fetcher,
            apiResponseToApiEntity = { videoResponse ->
                videoResponse.video to videoResponse.authorization
            },
            apiEntityToFeature = { metaData ->
                mapVideo(metaData.first, metaData.second)
            },
            storage = storage,
            authorizeStorageContent = { Single.just(true) },
            writePreprocessor = { video -> video.copy(metering = null) }).apply {
                // Videos delivered as associated entities are written into this store as well
                associatedEntityStoreRegistry.addStore { associated ->
                    writeAll(associated.videos.map { video -> video to null })
                }
            }
    }

    /**
     * Returns the same store instance, narrowed to EntityReader so consumers can only read from
     * it.
     */
    fun provideEntityStoreOutput(store: EntityStore<Pair<Video, ContentAuthorization?>, Video2, String>): EntityReader<Video2, String> = store

    fun provideLocalCache(
            accessHistoryDao: ItemRepository
    ): EntityStorage<Video2, String> {
        // Entries are keyed by video id. Access history is recorded under the VIDEO type, using
        // the id as key and the video itself unchanged.
        return MapEntityStorage<Video2, String> { it.id }
                .withAccessHistory(TorsaRexAccessHistoryModelType.VIDEO, accessHistoryDao, { it.id }, { it })
    }

    fun provideCfaMediaSource(
            api: CfaMediaApi,
            connectivityService: ConnectivityService,
            configurationSubcomponent: ConfigurationSubcomponent): CfaService {
        // The host endpoint is read from configuration once, when the repository is created.
        return CfaMediaRepository(
                api,
                connectivityService,
                configurationSubcomponent.hostEndpoint())
    }

    fun provideCfaApi(
            retrofitClient: RetrofitClient,
            standardQueryParameters: StandardQueryParameters): CfaMediaApi {
        // Every CFA request made through this API carries the locale parameter from the standard
        // query parameters.
        return retrofitClient
                .newBuilder()
                .addQueryParameter(standardQueryParameters.locale)
                .build()
                .create(CfaMediaApi::class.java)
    }

    fun provideShieldApi(retrofitClient: RetrofitClient): ShieldApi {
        // Uses the client as given, with no locale parameter added.
        return retrofitClient.create(ShieldApi::class.java)
    }

    fun provideAuthenticatedRetrofitClient(retrofitClient: RetrofitClient,
                                           networkTokenProvider: NetworkTokenProvider): RetrofitClient {
        // Interceptors carried by the incoming client are cleared first, so only the token
        // interceptor and then the Sentry interceptor run, in that order.
        return retrofitClient
                .newBuilder()
                .clearInterceptors()
                .addInterceptor(NetworkTokenInterceptor(networkTokenProvider))
                .addInterceptor(SentryOkHttpInterceptor())
                .build()
    }

    fun provideShieldRepository(api: ShieldApi, connectivityService: ConnectivityService): ShieldService {
        return ShieldRepository(api, connectivityService)
    }

    fun provideVideoApi(
            retrofitClient: RetrofitClient,
            standardQueryParameters: StandardQueryParameters): VideoApi {
        // Uses the same locale parameter as the CFA API.
        return retrofitClient.newBuilder()
                .addQueryParameter(standardQueryParameters.locale)
                .build()
                .create(VideoApi::class.java)
    }

    fun provideVideoFetcher(
            api: VideoApi,
            configurationSubcomponent: ConfigurationSubcomponent): (String) -> Single<VideoResponse> {
        // For each id, the subscription endpoint's resolveId runs first and getVideo is called
        // with its result. If resolution fails, that error reaches the caller and no video request
        // is made.
        return { id ->
            configurationSubcomponent.subscriptionEndpoint().resolveId(id).flatMap {
                api.getVideo(it)
            }
        }
    }

    fun provideVideoRepository(
            storeOutput: EntityReader<Video2, String>,
            libraryRepository: DownloadRepository,
            entitlementRepository: TorsaRexDtciEntitlementRepository): VideoSource {
        // Combines stored video reads with the download and entitlement repositories.
        return TorsaRexVideoRepository(storeOutput, libraryRepository, entitlementRepository)
    }

    fun provideDefaultVideoRepository(videoRepository: VideoSource): VideoSource {
        // Wraps the given VideoSource in another VideoSource, so callers that receive this one go
        // through TorsaRexDefaultVideoRepository before reaching the inner repository.
        return TorsaRexDefaultVideoRepository(videoRepository)
    }
}
