package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The configuration URL and the library URL, resolved without any argument, and an issue
 * entity's URL by its id; the bookmark URLs (the collection a bookmark is posted to, one
 * bookmark by its id) and the library listing URL the library repository uses; the deep link URL
 * web links are resolved through.
 */
interface EndpointConfigurationRepository {
    fun endpointConfigUrl(): Single<String>
    fun fetchUrl(): Single<String>
    fun issueEntityUrl(id: String): Single<String>
    fun bookmarksUrl(): Single<String>
    fun bookmarkUrl(id: String): Single<String>
    fun libraryUrl(): Single<String>
    fun deepLinkEndpoint(): Single<String>
}
