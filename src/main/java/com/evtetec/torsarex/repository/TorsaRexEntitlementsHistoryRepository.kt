/*
 * Resolves the history URL from the endpoint configuration, then fetches the entitlements history
 * from it; an error in either step fails the returned Single.
 */
package com.evtetec.torsarex.repository

import app.entitlements2.EntitlementsHistoryApi
import com.evtetec.commerce.subscription.EntitlementsHistoryResponse
import com.evtetec.torsarex.configuration.endpoint.HistoryEndpointConfiguration
import io.reactivex.Single

class TorsaRexEntitlementsHistoryRepository(
    private val historyApi: EntitlementsHistoryApi,
    private val endpointRepository: HistoryEndpointConfiguration
) {
    fun fetchHistory(): Single<EntitlementsHistoryResponse> {
        return endpointRepository.historyUrl().flatMap {
            historyApi.fetchEntitlementsHistory(it)
        }
    }
}
