package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the entitlements history repository is given.
 */
interface BrandEndpoint : HistoryEndpointConfiguration
