/*
 * Keeps a pendingCalls list and a cancelPendingRequests method that cancels the list through
 * networkManager and then clears it, following the same pattern as the other repositories.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexService
import com.torsarex.api.NetworkManager
import retrofit2.Call

class VideoRepository(
    private val torsaRexService: TorsaRexService,
    private val networkManager: NetworkManager
) {
    private val pendingCalls = mutableListOf<Call<*>>()

    fun cancelPendingRequests() {
        networkManager.cancelRequests(pendingCalls)
        pendingCalls.clear()
    }
}
