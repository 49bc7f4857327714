/*
 * Contract that resolves, as Singles, the content-consumed URL and a search URL for a query
 * string.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface ContentEndpoints {
    fun contentConsumedUrl(): Single<String>
    fun searchQueryUrl(query: String): Single<String>
}
