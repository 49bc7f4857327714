/*
 * Contract that resolves the deep link URL, which takes no argument, as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface DeepLinkEndpoints {
    fun deeplinkUrl(): Single<String>
}
