/*
 * Wraps the service's issue endpoints. fetchIssueWithId creates a Retrofit call, records it in
 * pendingCalls, and enqueues it through networkManager. Its result is mapped from IssueResponse to
 * IssueModel before it reaches the caller's callback. fetchIssues instead returns the service's
 * Single mapped to FeedBodyModel, and that Single is never recorded for cancellation.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.NetworkManager
import com.torsarex.api.model.issue.IssueResponse
import com.torsarex.model.feed.FeedBodyModel
import com.torsarex.model.issue.IssueModel
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MagazineRepository(
        private val torsaRexService: TorsaRexService,
        private val networkManager: NetworkManager
) {
    /**
     * Every issue call made here is kept until it completes so cancelPendingRequests can cancel it.
     */
    private val pendingCalls = mutableListOf<Call<*>>()

    /**
     * networkManager receives the whole list, and the list is then cleared, so the next fetch
     * starts with an empty list.
     */
    fun cancelPendingRequests() {
        networkManager.cancelRequests(pendingCalls)
        pendingCalls.clear()
    }

    fun fetchIssueWithId(id: String, layout: String, torsaRexCallback: TorsaRexCallback<IssueModel>) {
        val call = torsaRexService.getIssueWithId(id, layout)
        pendingCalls.add(call)

        networkManager.enqueueNetworkCall(call, object : Callback<IssueResponse> {
            override fun onResponse(call: Call<IssueResponse>, response: Response<IssueResponse>) {
                // The callback's own call is removed as soon as it completes, whether it succeeded
                // or failed.
                pendingCalls.remove(call)
                // onResponse also runs for HTTP error statuses. Retrofit then gives a null body,
                // so the callback receives a null model rather than an error.
                torsaRexCallback.onComplete(response, response.body()?.run { IssueModel.map(this) })
            }

            override fun onFailure(call: Call<IssueResponse>, t: Throwable) {
                pendingCalls.remove(call)
                torsaRexCallback.onError(call, t)
            }
        })
    }

    fun fetchIssues(since: String?, filter: String) : Single<FeedBodyModel> =
            torsaRexService.getIssues(since, filter).map { FeedBodyModel.map(it) }

}
