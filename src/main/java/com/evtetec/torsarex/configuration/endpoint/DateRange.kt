package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of the search layout for a query.
 */
interface DateRange {
    fun getLayoutUrl(query: String): Single<String>
}
