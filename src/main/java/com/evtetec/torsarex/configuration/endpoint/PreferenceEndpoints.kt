/*
 * Contract that resolves a preference URL for a uid and emits it once as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface PreferenceEndpoints {
    fun preferenceUrl(uid: String): Single<String>
}
