/*
 * Contract that resolves a single-photo URL and a photos URL, each for an id, as Singles.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface PhotoEndpoints {
    fun photoUrl(id: String): Single<String>
    fun photosUrl(id: String): Single<String>
}
