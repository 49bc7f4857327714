/*
 * Fetches one article by id, maps it to ArticleModel and remembers each call it starts so that its
 * owner can cancel them all at once. A call is added to pendingCalls before it is enqueued. The
 * list is emptied only by cancelPendingRequests, which hands the whole list to networkManager and
 * then clears it.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.NetworkManager
import com.torsarex.api.model.article.ArticleResponse
import com.torsarex.model.article.ArticleModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleRepository(private val torsaRexService: TorsaRexService,
                             private val networkManager: NetworkManager) {

    /**
     * Holds every call started since the last cancelPendingRequests. Entries stay here after their
     * call finishes.
     */
    private val pendingCalls: MutableList<Call<*>> = ArrayList()

    fun cancelPendingRequests() {
        networkManager.cancelRequests(pendingCalls)
        // Clearing after the cancel keeps a later cancel from passing the same calls again.
        pendingCalls.clear()
    }

    fun fetchArticleWithArticleId(articleId: String, torsaRexCallback: TorsaRexCallback<ArticleModel>) {
        val getArticlesWithArticleId: Call<ArticleResponse> = torsaRexService.getArticleWithArticleId(articleId)
        // The call is added before it is enqueued, so a cancel issued right after this method
        // returns still includes it.
        pendingCalls.add(getArticlesWithArticleId)
        networkManager.enqueueNetworkCall(getArticlesWithArticleId, object: Callback<ArticleResponse> {
            override fun onResponse(call: Call<ArticleResponse>, response: Response<ArticleResponse>) {
                val articles: ArticleModel? = response.body()?.let { ArticleModel.map(it) }
                torsaRexCallback.onComplete(response, articles)
            }

            override fun onFailure(call: Call<ArticleResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }
}
