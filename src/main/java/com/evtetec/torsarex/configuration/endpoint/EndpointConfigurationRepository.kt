package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The configuration URL, the library URLs and the bookmarks URL, resolved without any argument,
 * and an issue entity's and a bookmark's URL by their ids.
 */
interface EndpointConfigurationRepository {
    fun endpointConfigUrl(): Single<String>
    fun fetchUrl(): Single<String>
    fun issueEntityUrl(id: String): Single<String>
    fun bookmarksUrl(): Single<String>
    fun bookmarkUrl(id: String): Single<String>
    fun libraryUrl(): Single<String>
}
