package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the garrazo repository is given.
 */
interface GarrazoEndpoint : EndpointRepository
