package com.torsarex.repo

import com.torsarex.api.NetworkManager
import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.model.search.AutocompleteResponse
import com.torsarex.api.model.search.SearchResultResponse
import com.torsarex.model.search.AutocompleteModel
import com.torsarex.model.search.SearchResultModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRepository(
    private val torsaRexService: TorsaRexService,
    private val networkManager: NetworkManager
) {
    private val pendingCalls = mutableListOf<Call<*>>()

    fun cancelPendingRequests() {
        networkManager.cancelRequests(pendingCalls)
        pendingCalls.clear()
    }

    fun fetchAutocomplete(torsaRexCallback: TorsaRexCallback<List<AutocompleteModel>>) {
        val call = torsaRexService.getAutocomplete()
        pendingCalls.add(call)
        networkManager.enqueueNetworkCall(call, object : Callback<List<AutocompleteResponse>> {
            override fun onResponse(call: Call<List<AutocompleteResponse>>, response: Response<List<AutocompleteResponse>>) {
                torsaRexCallback.onComplete(response, response.body()?.map { AutocompleteModel.map(it) })
            }

            override fun onFailure(call: Call<List<AutocompleteResponse>>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

    /**
     * One result group per action (read, look, watch).
     */
    fun fetchSearchResults(query: String, torsaRexCallback: TorsaRexCallback<List<SearchResultModel>>) {
        val call = torsaRexService.getSearchResults(query)
        pendingCalls.add(call)
        networkManager.enqueueNetworkCall(call, object : Callback<List<SearchResultResponse>> {
            override fun onResponse(call: Call<List<SearchResultResponse>>, response: Response<List<SearchResultResponse>>) {
                torsaRexCallback.onComplete(response, response.body()?.map { SearchResultModel.map(it) })
            }

            override fun onFailure(call: Call<List<SearchResultResponse>>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

    fun fetchTrending(torsaRexCallback: TorsaRexCallback<List<String>>) {
        val call = torsaRexService.getTrending()
        pendingCalls.add(call)
        networkManager.enqueueNetworkCall(call, object : Callback<List<String>> {
            override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) {
                torsaRexCallback.onComplete(response, response.body())
            }

            override fun onFailure(call: Call<List<String>>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }
}
