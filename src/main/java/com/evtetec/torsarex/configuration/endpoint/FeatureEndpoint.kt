package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the search repository and the search layout repository are given.
 */
interface FeatureEndpoint : SearchEndpointRepository, DateRange
