/*
 * Contract that resolves the fetch-preferences URL, which takes no argument, as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface FetchPreferencesEndpoints {
    fun fetchPreferencesUrl(): Single<String>
}
