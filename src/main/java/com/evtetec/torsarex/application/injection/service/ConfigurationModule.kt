/*
 * Builds the configuration chain that turns the chosen environment into endpoint data.
 * ConfigurationRepository is created from the environment host, the asset manager, Moshi and the
 * network scheduler. CuentoEndpoints then wraps it as CuentoService. Both feed
 * TorsaRexDefaultEndpointConfigurationRepository, which is bound as TorsaRexEndpoints. The
 * remaining providers hand that object out under narrower interfaces. Dagger resolves this order
 * from the parameters, so a provider's inputs must be bindable before it can be injected.
 */
package com.evtetec.torsarex.application.injection.service

import android.content.res.AssetManager
import com.evtetec.dtci.cuento.configuration.ConfigurationRepository
import com.evtetec.dtci.cuento.configuration.Host
import com.evtetec.torsarex.configuration.endpoint.ArticleEndpoint
import com.evtetec.torsarex.configuration.endpoint.BookmarkEndpoint
import com.evtetec.torsarex.configuration.endpoint.ContentPackageEndpoint
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import com.evtetec.torsarex.configuration.endpoint.ExploreEndpoint
import com.evtetec.torsarex.configuration.endpoint.FeedEndpoint
import com.evtetec.torsarex.configuration.endpoint.GalleryEndpoint
import com.evtetec.torsarex.configuration.endpoint.IssueCrop
import com.evtetec.torsarex.configuration.endpoint.IssueEndpoint
import com.evtetec.torsarex.configuration.endpoint.LibraryEndpoint
import com.evtetec.torsarex.configuration.endpoint.MapEndpoint
import com.evtetec.torsarex.configuration.endpoint.TorsaRexDefaultEndpointConfigurationRepository
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints
import com.evtetec.torsarex.configuration.endpoint.NavigatorSubcomponent
import com.evtetec.torsarex.configuration.endpoint.PhotoEndpoint
import com.evtetec.torsarex.configuration.endpoint.ProfileEndpoint
import com.evtetec.torsarex.configuration.endpoint.SearchEndpoint
import com.evtetec.torsarex.configuration.endpoint.SettingsEndpoint
import com.evtetec.torsarex.configuration.endpoint.TopicEndpoint
import com.evtetec.torsarex.configuration.endpoint.VideoEndpoint
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.data.HostPreference
import dagger.Module
import dagger.Provides
import app.endpoint.CardFeedSource
import app.endpoint.CuentoEndpoints
import app.endpoint.CuentoService
import app.endpoint.ImageTokenSource
import app.endpoint.ProductListSource
import app.endpoint.ProductSource
import app.endpoint.SessionSource
import app.endpoint.WizardSource
import io.reactivex.Single
import app.injection.ApiComponent

/**
 * Most providers here return the one TorsaRexEndpoints binding under a narrower interface, so every
 * endpoint type is served by whatever provideEndpointConfigurationRepository builds; changing that
 * provider changes all of them.
 */
@Module
class ConfigurationModule {

    // Maps the selected environment preference to the matching configuration host.
    private fun hostObservable(
        settingsRepository: EnvironmentSettingsRepository
    ): Single<Host> {

        // Each call builds a new mapping chain over observeEnvironment(). The when has no else
        // branch, so it compiles only while HostPreference has exactly these cases; adding a
        // preference value forces a change here. For example, a stored SB preference yields
        // Host.SB.
        return settingsRepository.observeEnvironment()
            .map { preference ->
                when (preference) {
                    HostPreference.QA -> Host.QA
                    HostPreference.SB -> Host.SB
                    HostPreference.PROD -> Host.PROD
                }
            }
    }

    /**
     * These providers are not scoped, so each injection calls
     * provideEndpointConfigurationRepository again and gets a new
     * TorsaRexDefaultEndpointConfigurationRepository.
     */
    @Provides
    fun provideArticleEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): ArticleEndpoint {
        // The return needs no cast because TorsaRexEndpoints is a subtype of ArticleEndpoint. The
        // same holds for every one-line provider in this module.
        return endpointConfigurationRepository
    }

    @Provides
    fun provideSessionSource(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): SessionSource {
        // SessionSource comes from the app.endpoint package, as do ImageTokenSource, WizardSource,
        // ProductSource, ProductListSource and CardFeedSource. The one TorsaRexEndpoints object
        // therefore implements interfaces from both endpoint packages.
        return endpointConfigurationRepository
    }

    @Provides
    fun provideIssueEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): IssueEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideEndpointRepository(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): EndpointRepository {
        return endpointConfigurationRepository
    }

    @Provides
    fun providePhotoEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): PhotoEndpoint {
        return endpointConfigurationRepository

    }

    @Provides
    fun provideSearchEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): SearchEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideFeedEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): FeedEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideVideoEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): VideoEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideTopicEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): TopicEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideContentPackageEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): ContentPackageEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideIssueCrop(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): IssueCrop {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideCardFeedSource(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): CardFeedSource {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideConfigurationRepository(
        settingsRepository: EnvironmentSettingsRepository,
        assetManager: AssetManager,
        networkComponent: ApiComponent

    ): ConfigurationRepository {

        // hostProvider gets its own hostObservable chain, separate from the one built for
        // TorsaRexEndpoints. The parser is the Moshi instance from ApiComponent, and the IO
        // scheduler is its networkCallScheduler. Because this provider is unscoped, every consumer
        // of ConfigurationRepository causes a new repository to be built.
        return ConfigurationRepository(
            hostProvider = hostObservable(settingsRepository),
            assetManager = assetManager,
            parser = networkComponent.moshi,
            ioScheduler = networkComponent.networkCallScheduler
        )
    }

    @Provides
    fun provideEndpointConfiguration(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): EndpointConfigurationRepository {
        // A consumer asking for EndpointConfigurationRepository and one asking for
        // EndpointRepository each trigger their own call to
        // provideEndpointConfigurationRepository. They therefore receive different instances.
        return endpointConfigurationRepository
    }

    /**
     * Since ConfigurationRepository is unscoped, the repository wrapped here is a separate
     * instance from the configurationRepository argument passed alongside it below.
     */
    @Provides
    fun provideConfigurationAdapter(
        configurationRepository: ConfigurationRepository
    ): CuentoService {
        // This CuentoEndpoints wraps the configuration repository and becomes the delegate passed
        // to TorsaRexDefaultEndpointConfigurationRepository below.
        return CuentoEndpoints(
            repository = configurationRepository
        )
    }

    @Provides
    fun provideNavigatorSubcomponent(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): NavigatorSubcomponent {
        // NavigatorSubcomponent is bound here like the endpoint interfaces, to the same
        // TorsaRexEndpoints object.
        return endpointConfigurationRepository
    }

    @Provides
    fun provideImageTokenSource(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): ImageTokenSource {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideExploreEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): ExploreEndpoint {
        // This follows the same narrowing pattern as above. Removing a provider only breaks
        // injection points that request that specific interface.
        return endpointConfigurationRepository
    }


    @Provides
    fun provideGalleryEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): GalleryEndpoint {
        return endpointConfigurationRepository
    }


    @Provides
    fun provideMapEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): MapEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideLibraryEndpoint(endpointConfigurationRepository: TorsaRexEndpoints): LibraryEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideBookmarkEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): BookmarkEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideEndpointConfigurationRepository(
        settingsRepository: EnvironmentSettingsRepository,
        delegateEndpointConfigurationRepository: CuentoService,
        configurationRepository: ConfigurationRepository

    ): TorsaRexEndpoints {

        // hostObservable runs again here, so the endpoint repository and its
        // ConfigurationRepository inputs each subscribe to their own chain over the same
        // settingsRepository. One TorsaRexEndpoints construction calls
        // provideConfigurationRepository twice: once for the CuentoService delegate and once for
        // the configurationRepository argument.
        return TorsaRexDefaultEndpointConfigurationRepository(
            hostProvider = hostObservable(settingsRepository),
            delegateEndpointConfigurationRepository = delegateEndpointConfigurationRepository,
            configurationRepository = configurationRepository
        )
    }

    @Provides
    fun provideProfileEndpoint(endpointConfigurationRepository: TorsaRexEndpoints): ProfileEndpoint {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideWizardSource(endpointConfigurationRepository: TorsaRexEndpoints): WizardSource {
        // This is declared on one line like the profile and library providers, and it behaves the
        // same as the multi-line ones.
        return endpointConfigurationRepository
    }

    @Provides
    fun provideProductSource(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): ProductSource {
        return endpointConfigurationRepository
    }

    @Provides
    fun provideProductListSource(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): ProductListSource {
        // ProductListSource and ProductSource are two interfaces served by the same kind of
        // object. Each injection of either still gets its own newly built TorsaRexEndpoints.
        return endpointConfigurationRepository
    }

    @Provides
    fun provideSettingsEndpoint(
        endpointConfigurationRepository: TorsaRexEndpoints
    ): SettingsEndpoint {
        // For a new endpoint interface, a provider of this shape compiles only once
        // TorsaRexEndpoints extends that interface.
        return endpointConfigurationRepository
    }
}
