/*
 * Fetches one composition by id, maps it to CompositionModel and records each call it starts so
 * that all of them can be cancelled together. Calls go into pendingRequests before networkManager
 * enqueues them. cancelPendingRequests passes the whole list to networkManager and then empties
 * it. Finished calls are not removed from the list.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.NetworkManager
import com.torsarex.api.model.image.CompositionResponse
import com.torsarex.model.image.CompositionModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompositionRepository(private val torsaRexService: TorsaRexService,
                            private val networkManager: NetworkManager) {

    private val pendingRequests: MutableList<Call<*>> = ArrayList()

    fun cancelPendingRequests() {
        // The list is handed over before it is cleared, because clearing first would leave nothing
        // to cancel.
        networkManager.cancelRequests(pendingRequests)
        pendingRequests.clear()
    }

    /**
     * Composition Items
     */
    fun fetchCompositionWithId(id: String, torsaRexCallback: TorsaRexCallback<CompositionModel>) {
        val getCompositionCall: Call<CompositionResponse> = torsaRexService.getCompositionsWithId(id)
        // The call is recorded before it is enqueued, so an immediate cancel covers it.
        pendingRequests.add(getCompositionCall)
        networkManager.enqueueNetworkCall(getCompositionCall, object: Callback<CompositionResponse> {
            override fun onResponse(call: Call<CompositionResponse>, response: Response<CompositionResponse>) {
                // A missing body, as with an unsuccessful status, gives a null composition
                // alongside the response.
                val composition: CompositionModel? = response.body()?.let { CompositionModel.map(it) }
                torsaRexCallback.onComplete(response, composition)
            }

            override fun onFailure(call: Call<CompositionResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }
}
