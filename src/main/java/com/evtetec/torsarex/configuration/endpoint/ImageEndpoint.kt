package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the metering repositories are given.
 */
interface ImageEndpoint : MeteringEndpointRepository, EndpointConfigRepository
