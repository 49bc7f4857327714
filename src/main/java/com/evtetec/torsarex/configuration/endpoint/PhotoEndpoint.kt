package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of one photo, looked up by its id.
 */
interface PhotoEndpoint {
    fun resolvePhotoId(id: String): Single<String>
}
