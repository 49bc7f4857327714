package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url that creates an image token.
 */
interface ImageTokenConfiguration {
    fun createUrl(): Single<String>
}
