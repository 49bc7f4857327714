package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of the user's subscription history.
 */
interface HistoryEndpointConfiguration {
    fun historyUrl(): Single<String>
}
