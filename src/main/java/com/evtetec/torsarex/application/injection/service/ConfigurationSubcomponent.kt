/*
 * Declares where the service modules get their configuration: settings sources and endpoint
 * objects, one accessor each, plus a Factory that builds an instance. Modules in this package read
 * it while providing objects. BookmarkModule passes syncSettings() into RemoteBookmarkRepository,
 * GarrazoModule reads garrazoEndpoint(), and WebDeepLinkModule stores deeplinkEndpoint() in
 * WebDeepLinkServiceConfiguration. Accessor names often differ from their return types, for
 * example syncSettings returns ProductSource and hostEndpoint returns ContentPackage2, so go by
 * the type when wiring a consumer.
 */
package com.evtetec.torsarex.application.injection.service

import app.endpoint.CardFeedSource
import app.endpoint.ImageTokenSource
import app.endpoint.ProductListSource
import app.endpoint.ProductSource
import app.endpoint.SessionSource
import app.endpoint.WizardSource
import com.evtetec.torsarex.configuration.endpoint.AccountEndpoint
import com.evtetec.torsarex.configuration.endpoint.ArticleEndpoint
import com.evtetec.torsarex.configuration.endpoint.BrandEndpoint
import com.evtetec.torsarex.configuration.endpoint.CdnEndpoint
import com.evtetec.torsarex.configuration.endpoint.ContentPackage2
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import com.evtetec.torsarex.configuration.endpoint.FeatureEndpoint
import com.evtetec.torsarex.configuration.endpoint.ImageEndpoint
import com.evtetec.torsarex.configuration.endpoint.ImageTokenConfiguration
import com.evtetec.torsarex.configuration.endpoint.IssueCrop
import com.evtetec.torsarex.configuration.endpoint.LocaleEndpoint
import com.evtetec.torsarex.configuration.endpoint.NavigatorSubcomponent
import com.evtetec.torsarex.configuration.endpoint.PhotoEndpoint
import com.evtetec.torsarex.configuration.endpoint.PlayerEndpoint
import com.evtetec.torsarex.configuration.endpoint.GarrazoEndpoint
import com.evtetec.torsarex.configuration.endpoint.SearchEndpoint
import com.evtetec.torsarex.configuration.endpoint.SubscriptionEndpoint
import com.evtetec.torsarex.configuration.endpoint.UserEndpoint
import com.evtetec.torsarex.configuration.endpoint.VideoEndpoint

/**
 * Subcomponent exposing configuration data.
 */
interface ConfigurationSubcomponent {

    fun storageSettings(): WizardSource

    fun analyticsSettings(): CardFeedSource

    fun telemetrySettings(): ProductListSource

    /**
     * BookmarkModule passes this value to RemoteBookmarkRepository.
     */
    fun syncSettings(): ProductSource

    fun appSettings(): SessionSource

    fun cacheSettings(): ImageTokenSource

    fun cdnEndpoint(): CdnEndpoint

    fun userEndpoint(): UserEndpoint

    /**
     * Returns EndpointRepository, not a media-specific endpoint type.
     */
    fun mediaEndpoint(): EndpointRepository

    fun subscriptionEndpoint(): SubscriptionEndpoint

    fun brandEndpoint(): BrandEndpoint

    /**
     * Returns IssueCrop, unlike most accessors here, which return a type named after the endpoint.
     */
    fun issueEndpoint(): IssueCrop

    fun searchEndpoint(): SearchEndpoint

    fun hostEndpoint(): ContentPackage2

    /**
     * Source for the deep link endpoint to be used in deep link api requests
     */
    fun deeplinkEndpoint(): EndpointConfigurationRepository

    fun accountEndpoint(): AccountEndpoint
    fun playerEndpoint(): PlayerEndpoint
    fun articleEndpoint(): ArticleEndpoint
    fun imageEndpoint(): ImageEndpoint
    /**
     * This is read once for each TorsaRexGarrazoRepository built in GarrazoModule.
     */
    fun garrazoEndpoint(): GarrazoEndpoint
    fun videoEndpoint(): VideoEndpoint
    fun featureEndpoint(): FeatureEndpoint
    fun localeEndpoint(): LocaleEndpoint
    /**
     * Returns NavigatorSubcomponent rather than an endpoint class.
     */
    fun authEndpoint(): NavigatorSubcomponent

    /**
     * Resolves a photo id to its url, for PhotoServiceModule's fetcher.
     */
    val readAuthEndpoint: PhotoEndpoint

    fun imageTokenConfiguration(): ImageTokenConfiguration

    /**
     * create() takes no arguments, so the subcomponent it builds must get everything it exposes
     * without input from the caller.
     */
    interface Factory {
        fun create(): ConfigurationSubcomponent
    }
}
