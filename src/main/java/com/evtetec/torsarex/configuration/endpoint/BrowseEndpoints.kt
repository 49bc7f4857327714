/*
 * Contract that resolves browse URLs as Singles: one URL per id, plus a layout URL and a topic URL
 * that take no argument.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface BrowseEndpoints {
    fun browseUrl(id: String): Single<String>
    fun browseLayoutUrl(): Single<String>
    fun topicUrl(): Single<String>
}
