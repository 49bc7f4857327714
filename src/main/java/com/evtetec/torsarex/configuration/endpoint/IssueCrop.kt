package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the collection repository is given.
 */
interface IssueCrop : CollectionEndpointConfiguration
