/*
 * Contract that resolves magazine feed URLs for an id, in a plain form and a V2 form, each as a
 * Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface MagazineEndpoints {
    fun magazineFeedUrl(id: String): Single<String>
    fun magazineFeedV2Url(id: String): Single<String>
}
