/*
 * Builds Retrofit service interfaces from a shared RetrofitClient, then the layout repositories
 * that use them. Each repository provider pairs one of those services with an endpoint taken from
 * the ConfigurationSubcomponent. The methods keep no state and take every dependency as an
 * argument, so a caller must obtain a service before asking for a repository that needs it.
 */
package app.di

import app.android.StringResources
import app.layout.api.LayoutService
import com.evtetec.ConnectivityService
import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent
import com.evtetec.torsarex.browse.repository.BrowseLandingLayoutRepository
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.library.repository.LibraryLayoutRepository
import com.evtetec.torsarex.magazine.repository.MagazineFeedLayoutRepository
import com.evtetec.torsarex.magazine.repository.TorsaRexAlmeTroEntityLayoutRepository
import com.evtetec.torsarex.search.layout.repository.SearchLayoutRepository
import com.evtetec.torsarex.topic.repository.TopicLayoutRepository
import com.evtetec.net.RetrofitClient
import issue.network.IssueEntityService
import search.SearchApi

class RepositoryModule {

    // Retrofit APIs
    fun provideEntityLayoutApi(retrofitClient: RetrofitClient): LayoutService =
        retrofitClient.newBuilder().build()
            .create(LayoutService::class.java)

    /**
     * Unlike the layout API, this builder also gets a connectivity cache tied to
     * connectivityService before build.
     */
    fun provideIssueEntityApi(
        retrofitClient: RetrofitClient,
        connectivityService: ConnectivityService
    ): IssueEntityService = retrofitClient.newBuilder()
        .addConnectivityCache(connectivityService).build()
        .create(IssueEntityService::class.java)

    /**
     * Creates the service directly from the shared client without newBuilder, so no per-service
     * builder settings are applied here.
     */
    fun provideSearchEntityApi(
        retrofitClient: RetrofitClient
    ): SearchApi = retrofitClient.create(SearchApi::class.java)

    // Repository Providers
    fun provideTopicLayoutRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        entityLayoutApi: LayoutService
    ) = TopicLayoutRepository(
        endpointRepository = configurationSubcomponent.mediaEndpoint(),
        entityLayoutApi = entityLayoutApi
    )

    /**
     * Uses the same LayoutService as the topic repository, but takes its endpoint from
     * videoEndpoint.
     */
    fun provideLibraryLayoutRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        entityLayoutApi: LayoutService
    ): LibraryLayoutRepository = LibraryLayoutRepository(
        endpointRepository = configurationSubcomponent.videoEndpoint(),
        entityLayoutApi = entityLayoutApi
    )

    /**
     * Pairs the shared LayoutService with searchEndpoint.
     */
    fun provideBrowseLandingLayoutRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        entityLayoutApi: LayoutService
    ): BrowseLandingLayoutRepository = BrowseLandingLayoutRepository(
        endpointRepository = configurationSubcomponent.searchEndpoint(),
        entityLayoutApi = entityLayoutApi
    )

    /**
     * The arguments are named, so their order here has no effect; the endpoint is cdnEndpoint.
     */
    fun provideMagazineFeedRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        entityLayoutApi: LayoutService
    ) = MagazineFeedLayoutRepository(
        entityLayoutApi = entityLayoutApi,
        endpointRepository = configurationSubcomponent.cdnEndpoint()
    )

    /**
     * This is the only repository built on IssueEntityService, so it gets the connectivity cache;
     * its arguments are positional and must follow the constructor's order.
     */
    fun provideTorsaRexAlmeTroEntityLayoutRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        issueEntityApi: IssueEntityService,
        entitlementRepository: TorsaRexDtciEntitlementRepository,
        stringHelper: StringResources
    ): TorsaRexAlmeTroEntityLayoutRepository =
        TorsaRexAlmeTroEntityLayoutRepository(
            configurationSubcomponent.playerEndpoint(),
            issueEntityApi, entitlementRepository,
            stringHelper
        )

    /**
     * The parameter named entityLayoutApi is a SearchApi and is passed on as searchEntityApi with
     * featureEndpoint.
     */
    fun provideSearchLayoutRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        entityLayoutApi: SearchApi
    ) = SearchLayoutRepository(
        endpointConfigurationRepository = configurationSubcomponent.featureEndpoint(),
        searchEntityApi = entityLayoutApi
    )
}
