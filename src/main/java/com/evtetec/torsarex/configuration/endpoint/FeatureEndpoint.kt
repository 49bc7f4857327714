package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the search repository is given.
 */
interface FeatureEndpoint : SearchEndpointRepository
