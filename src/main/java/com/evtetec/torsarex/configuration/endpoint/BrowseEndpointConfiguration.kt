package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of the browse landing page.
 */
interface BrowseEndpointConfiguration {
    fun landingUrl(): Single<String>
}
