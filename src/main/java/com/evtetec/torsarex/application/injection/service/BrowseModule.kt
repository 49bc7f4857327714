/*
 * Connects the browse landing, collection, topic and search repositories to their Retrofit APIs.
 * Each API interface is created from the injected RetrofitClient. The card feed and search APIs go
 * through a client rebuilt with a connectivity cache, while EntityApi uses the injected client as
 * is. Every repository shares the one scoped BrowseRepositoryDataMapper and takes its base
 * endpoint from ConfigurationSubcomponent, with a different endpoint method for each. The
 * collection and topic repositories both read through the same EntityApi and are each given a
 * FilterTransformer.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.ConnectivityService
import com.evtetec.filterMenu.service.DefaultFilterQueryParameterTransformer
import com.evtetec.torsarex.repository.TorsaRexBrowseLandingRepository
import com.evtetec.torsarex.repository.TorsaRexCollectionRepository
import com.evtetec.torsarex.repository.TorsaRexSearchRepository
import com.evtetec.torsarex.repository.TorsaRexTopicRepository
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper
import com.evtetec.net.RetrofitClient

import dagger.Module
import dagger.Provides

import app.api.CardFeedApi
import app.api.EntityApi
import app.api.SearchApi
import app.browse.BrowseLandingSource
import app.entity.SortableEntity
import app.filter.FilterTransformer
import app.android.StringResources
import app.search2.SearchService
import app.collection.CollectionRepository

@Module
class BrowseModule {

    /**
     * CardFeedApi is created from a client rebuilt with the connectivity service's cache, unlike
     * EntityApi, which is created from the injected client directly.
     */
    @Provides
    @KatmandoScope
    fun provideBrowseLandingApi(retrofitClient: RetrofitClient, connectivityService: ConnectivityService): CardFeedApi {
        return retrofitClient.newBuilder().addConnectivityCache(connectivityService).build().create(CardFeedApi::class.java)
    }

    @Provides
    @KatmandoScope
    fun provideBrowseLandingRepository(
        browseLandingApi: CardFeedApi,
        dataMapper: BrowseRepositoryDataMapper,
        configurationSubcomponent: ConfigurationSubcomponent,
    ): BrowseLandingSource {
        // The landing repository gets the article endpoint, while the collection, topic and search
        // repositories use the issue, media and feature endpoints of the same
        // ConfigurationSubcomponent.
        return TorsaRexBrowseLandingRepository(browseLandingApi, dataMapper, configurationSubcomponent.articleEndpoint())
    }

    @Provides
    @KatmandoScope
    fun provideBrowseRepositoryDataMapper(stringHelper: StringResources) = BrowseRepositoryDataMapper(stringHelper)

    @Provides
    @KatmandoScope
    fun provideCollectionRepository(
            dataMapper: BrowseRepositoryDataMapper,
            entityApi: EntityApi,
            configurationSubcomponent: ConfigurationSubcomponent,
            filterQueryParameterTransformer: FilterTransformer,
    ): CollectionRepository {
        // The collection and topic repositories are built the same way and differ only in their
        // concrete class and endpoint: issue here, media for topics.
        return TorsaRexCollectionRepository(entityApi, dataMapper, configurationSubcomponent.issueEndpoint(), filterQueryParameterTransformer)
    }

    @Provides
    @KatmandoScope
    fun provideEntityApi(retrofitClient: RetrofitClient): EntityApi = retrofitClient.create(EntityApi::class.java)

    @Provides
    @KatmandoScope
    fun provideTopicRepository(
            dataMapper: BrowseRepositoryDataMapper,
            entityApi: EntityApi,
            configurationSubcomponent: ConfigurationSubcomponent,
            filterQueryParameterTransformer: FilterTransformer
    ): SortableEntity {
        return TorsaRexTopicRepository(entityApi, dataMapper, configurationSubcomponent.mediaEndpoint(), filterQueryParameterTransformer)
    }

    /**
     * Unscoped, so each injection of FilterTransformer gets a new
     * DefaultFilterQueryParameterTransformer, and the collection and topic repositories receive
     * separate instances.
     */
    @Provides
    fun provideFilterQueryParameterTransformer(): FilterTransformer = DefaultFilterQueryParameterTransformer()

    @Provides
    @KatmandoScope
    fun provideSearchApi(retrofitClient: RetrofitClient, connectivityService: ConnectivityService): SearchApi {
        return retrofitClient.newBuilder()
                .addConnectivityCache(connectivityService)
                .build()
                .create(SearchApi::class.java)
    }

    /**
     * Exposed only as SearchService. Because the mapper is scoped, this repository gets the same
     * mapper instance as the browse, collection and topic repositories.
     */
    @Provides
    @KatmandoScope
    fun provideSearchRepository(
            api: SearchApi,
            mapper: BrowseRepositoryDataMapper,
            configurationSubcomponent: ConfigurationSubcomponent,
    ): SearchService =
            TorsaRexSearchRepository(api, mapper, configurationSubcomponent.featureEndpoint())
}
