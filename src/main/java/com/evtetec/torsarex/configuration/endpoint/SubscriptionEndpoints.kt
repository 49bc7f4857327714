/*
 * Contract that resolves a subscription history URL for an id and emits it once as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface SubscriptionEndpoints {
    fun subscriptionHistoryUrl(id: String): Single<String>
}
