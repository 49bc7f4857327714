package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the library layout repository is given.
 */
interface VideoEndpoint : EndpointConfigurationRepository
