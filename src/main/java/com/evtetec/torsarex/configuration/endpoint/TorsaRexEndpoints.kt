package com.evtetec.torsarex.configuration.endpoint

import app.endpoint.CuentoService
import app.endpoint.ProductSource

/**
 * Combines every endpoint interface, so an implementation must supply all their URL methods;
 * adding a parent here forces every implementer to add its methods.
 */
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
    EndpointConfigRepository
