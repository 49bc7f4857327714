package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the magazine feed layout repository is given.
 */
interface CdnEndpoint : EndpointRepository
