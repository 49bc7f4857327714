/*
 * Creates the component feed, feed and issue entity APIs, each from a client rebuilt with a
 * connectivity cache, along with the repositories that read them. DefaultPrinoTiaRepository and
 * TorsaRexPrinoTiaRepository are both returned as PageSource, and both take the same gallery store
 * and ContentApi. The issue repository and the issue entity API are bound under their inferred
 * concrete types. The layout repository is built from the analytics settings of
 * ConfigurationSubcomponent and a LayoutService.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.ConnectivityService
import com.evtetec.model.core.ImageGallery
import com.evtetec.torsarex.prinotia.TorsaRexPrinoTiaRepository
import com.evtetec.torsarex.prinotia.repository.DefaultPrinoTiaRepository
import com.evtetec.torsarex.prinotia.repository.HomeFeedLayoutRepository
import com.evtetec.torsarex.prinotia.repository.IssuePrinoTiaRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.store.EntityReader

import dagger.Module
import dagger.Provides

import app.android.StringResources
import app.content.ContentApi
import app.feed.FeedApi
import app.filter.FilterTransformer
import app.layout.api.LayoutService
import browse.loader.PageSource
import issue.network.IssueEntityService
import feedapi.ComponentFeedApi

/**
 * Provides the component feed APIs and repositories
 *
 */
@Module
class PrinoTiaModule {

    @KatmandoScope
    @Provides
    fun providePrinoTiaApi(retrofitClient: RetrofitClient, connectivityService: ConnectivityService): ComponentFeedApi {
        return retrofitClient.newBuilder().addConnectivityCache(connectivityService).build().create(ComponentFeedApi::class.java)
    }

    /**
     * Uses the same connectivity-cached build as providePrinoTiaApi, but produces the FeedApi that
     * DefaultPrinoTiaRepository reads.
     */
    @KatmandoScope
    @Provides
    fun provideFeedApi(
        retrofitClient: RetrofitClient,
        connectivityService: ConnectivityService,
    ): FeedApi = retrofitClient.newBuilder()
        .addConnectivityCache(connectivityService)
        .build()
        .create(FeedApi::class.java)

    /**
     * Uses FeedApi and the filter transformer. It shares the gallery store and ContentApi with
     * TorsaRexPrinoTiaRepository.
     */
    @KatmandoScope
    @Provides
    fun provideDefaultPrinoTiaRepository(
        feedApi: FeedApi,
        filterQueryParameterTransformer: FilterTransformer,
        galleryStore: EntityReader<ImageGallery, String>,
        imageGalleryRepository: ContentApi,
    ): PageSource = DefaultPrinoTiaRepository(
        feedApi,
        filterQueryParameterTransformer,
        galleryStore,
        imageGalleryRepository
    )

    /**
     * The layout repository receives analytics settings rather than an endpoint from
     * ConfigurationSubcomponent.
     */
    @Provides
    @KatmandoScope
    fun provideHomeFeedLayoutRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        api: LayoutService
    ): HomeFeedLayoutRepository {
        return HomeFeedLayoutRepository(
            configurationSubcomponent.analyticsSettings(),
            api
        )
    }

    /**
     * The return type is inferred, so consumers inject the concrete IssuePrinoTiaRepository.
     */
    @KatmandoScope
    @Provides
    fun provideIssuePrinoTiaRepository(
        issueEntityApi: IssueEntityService,
        stringHelper: StringResources,
    ) = IssuePrinoTiaRepository(
        issueEntityApi,
        stringHelper
    )

    /**
     * The return type is inferred as IssueEntityService, which is the parameter type that
     * provideIssuePrinoTiaRepository asks for.
     */
    @KatmandoScope
    @Provides
    fun provideIssueEntityApi(retrofitClient: RetrofitClient, connectivityService: ConnectivityService) =
            retrofitClient.newBuilder().addConnectivityCache(connectivityService).build().create(IssueEntityService::class.java)

    /**
     * Reads through the ComponentFeedApi from providePrinoTiaApi and, unlike
     * DefaultPrinoTiaRepository, takes no FilterTransformer.
     */
    @KatmandoScope
    @Provides
    fun provideTorsaRexPrinoTiaRepository(
        api: ComponentFeedApi,
        galleryStore: EntityReader<ImageGallery, String>,
        imageGalleryRepository: ContentApi,
    ): PageSource {
        return TorsaRexPrinoTiaRepository(api, galleryStore, imageGalleryRepository)
    }
}
