package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the browse landing layout repository is given.
 */
interface SearchEndpoint : EndpointRepository
