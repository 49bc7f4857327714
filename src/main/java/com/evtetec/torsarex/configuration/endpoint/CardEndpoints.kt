/*
 * Contract that resolves a card URL for a given id and emits it once as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface CardEndpoints {
    fun cardUrl(id: String): Single<String>
}
