package com.torsarex.repo

import com.torsarex.api.NetworkManager
import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.FeedBodyResponse
import com.torsarex.api.model.feed.FeedResponse
import com.torsarex.model.feed.FeedBodyModel
import com.torsarex.model.feed.FeedModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedRepository(
    private val torsaRexService: TorsaRexService,
    private val networkManager: NetworkManager
) {
    /**
     * The fetches still running, so a screen that goes away can cancel them.
     */
    private val pendingCalls = mutableListOf<Call<*>>()

    fun cancelPendingRequests() {
        networkManager.cancelRequests(pendingCalls)
        pendingCalls.clear()
    }

    /**
     * Each action has its own feed; "all" is the mixed one. The query narrows it (category,
     * pagination).
     */
    fun fetchFeedByAction(action: Action, query: Map<String, String>, torsaRexCallback: TorsaRexCallback<FeedBodyModel>) {
        val call = when (action) {
            Action.look -> torsaRexService.getLookFeed(query)
            Action.read -> torsaRexService.getReadFeed(query)
            Action.watch -> torsaRexService.getWatchFeed(query)
            else -> torsaRexService.getFeed(query)
        }
        enqueueFeedBody(call, torsaRexCallback)
    }

    fun fetchFeedItemById(id: String, torsaRexCallback: TorsaRexCallback<FeedModel>) {
        val call = torsaRexService.getFeedItemWithId(id)
        pendingCalls.add(call)
        networkManager.enqueueNetworkCall(call, object : Callback<FeedResponse> {
            override fun onResponse(call: Call<FeedResponse>, response: Response<FeedResponse>) {
                torsaRexCallback.onComplete(response, response.body()?.let { FeedModel.map(it) })
            }

            override fun onFailure(call: Call<FeedResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

    /**
     * Content related to the item; since pages on from the last item loaded, null for the start.
     */
    fun fetchFeedRelated(id: String, since: String?, torsaRexCallback: TorsaRexCallback<FeedBodyModel>) {
        enqueueFeedBody(torsaRexService.getFeedRelated(id, since), torsaRexCallback)
    }

    private fun enqueueFeedBody(call: Call<FeedBodyResponse>, torsaRexCallback: TorsaRexCallback<FeedBodyModel>) {
        pendingCalls.add(call)
        networkManager.enqueueNetworkCall(call, object : Callback<FeedBodyResponse> {
            override fun onResponse(call: Call<FeedBodyResponse>, response: Response<FeedBodyResponse>) {
                // A reply without a body hands on a null model; the caller reads the status.
                torsaRexCallback.onComplete(response, response.body()?.let { FeedBodyModel.map(it) })
            }

            override fun onFailure(call: Call<FeedBodyResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }
}
