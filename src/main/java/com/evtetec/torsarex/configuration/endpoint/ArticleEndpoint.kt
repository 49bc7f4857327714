package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints the browse landing repository is given.
 */
interface ArticleEndpoint : BrowseEndpointConfiguration
