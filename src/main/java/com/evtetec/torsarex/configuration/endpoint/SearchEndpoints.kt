/*
 * Contract that resolves search and search-layout URLs for an id, plus a library URL with no
 * argument, as Singles.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface SearchEndpoints {
    fun searchUrl(id: String): Single<String>
    fun searchLayoutUrl(id: String): Single<String>
    fun libraryUrl(): Single<String>
}
