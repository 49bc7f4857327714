package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the library repository is given.
 */
interface UserEndpoint : EndpointConfigurationRepository
