/*
 * Combines every endpoint contract into one interface, so a single implementation answers all URL
 * lookups, including those from CuentoService and ProductSource. Where several parents declare the
 * same signature, such as libraryUrl() in both SearchEndpoints and
 * EndpointConfigurationRepository, Kotlin merges them into one member that a single override
 * satisfies. magazineFeedUrl() and magazineFeedUrl(id) remain separate overloads.
 */
package com.evtetec.torsarex.configuration.endpoint

import app.endpoint.CuentoService
import app.endpoint.ProductSource

interface TorsaRexEndpoints :
    CuentoService,
    ArticleEndpoints,
    GalleryEndpoints,
    IssueEndpoints,
    PhotoEndpoints,
    ArchiveEndpoints,
    EndpointConfigurationRepository,
    MagazineEndpoints,
    SearchEndpoints,
    BrowseEndpoints,
    DeepLinkEndpoints,
    CardEndpoints,
    PreferenceEndpoints,
    ContentEndpoints,
    EndpointRepository,
    SubscriptionEndpoints,
    EndpointMarker,
    ProductSource,
    SyteToEndpoints,
    FetchPreferencesEndpoints,
    ContentMeterEndpoints,
    HistoryEndpointConfiguration,
    MeteringEndpointRepository,
    EndpointConfigRepository,
    ArticleEndpoint,
    IssueCrop,
    FeatureEndpoint,
    ImageEndpoint,
    BrandEndpoint,
    UserEndpoint,
    GarrazoEndpoint,
    ContentPackage2,
    PlayerEndpoint,
    AccountEndpoint,
    SubscriptionEndpoint,
    NavigatorSubcomponent,
    PhotoEndpoint,
    ImageTokenConfiguration,
    BookmarkEndpoint,
    ContentPackageEndpoint,
    ExploreEndpoint,
    FeedEndpoint,
    GalleryEndpoint,
    IssueEndpoint,
    LibraryEndpoint,
    MapEndpoint,
    ProfileEndpoint,
    SettingsEndpoint,
    TopicEndpoint,
    VideoEndpoint,
    SearchEndpoint,
    CdnEndpoint {

    /**
     * The audio url for an id, apart from the endpoints themselves since its [LocaleEndpoint.resolve]
     * would clash with the issue one of [PlayerEndpoint].
     */
    fun audioEndpoint(): LocaleEndpoint
}
