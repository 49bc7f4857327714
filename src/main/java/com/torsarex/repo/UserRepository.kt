/*
 * Connects callers to the user endpoints in two styles. Entitlement and token methods return the
 * service's Single or Completable, with entitlements mapped to UserEntitlementsModel. Feed and
 * stats fetches record their call in pendingCalls, enqueue it through networkManager, and pass the
 * mapped body to the caller's callback. Preference, action, like and view posts return no body and
 * go through voidCallback, which forwards the outcome to an optional callback or logs it.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.NetworkManager
import com.torsarex.api.model.feed.FeedBodyResponse
import com.torsarex.api.model.user.ContentViewBodyModel
import com.torsarex.api.model.user.IdUserResponse
import com.torsarex.api.model.user.LikeBodyModel
import com.torsarex.api.model.user.NotificationTokenBodyModel
import com.torsarex.api.model.user.PreferencesBodyModel
import com.torsarex.model.feed.FeedBodyModel
import com.torsarex.model.user.IdUserModel
import com.torsarex.model.user.UserEntitlementsModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UserRepository(
    private val torsaRexService: TorsaRexService,
    private val networkManager: NetworkManager
) {
    /**
     * Holds the calls from fetchUserContentHistory, fetchUserContentLiked and fetchUserStats.
     * Their callbacks do not remove them, so each stays here until cancelPendingRequests clears
     * the list. The void posts are never added.
     */
    private val pendingCalls = mutableListOf<Call<*>>()

    // Without a callback, the result is only logged
    private fun voidCallback(torsaRexCallback: TorsaRexCallback<Void>?) = object : Callback<Void> {
        // A non-2xx status also arrives here, not in onFailure, so a supplied callback gets the
        // response and must check isSuccessful itself.
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (torsaRexCallback != null) {
                torsaRexCallback.onComplete(response, response.body())
            } else {
                // On success the response's full string form is logged at debug level. On failure
                // only the HTTP status message is logged, at error level.
                if (response.isSuccessful) Timber.d(response.toString()) else Timber.e(response.message())
            }
        }

        // Reached for transport errors or cancellation, not for HTTP error statuses.
        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (torsaRexCallback != null) {
                torsaRexCallback.onError(call, t)
            } else {
                Timber.e(t)
            }
        }
    }

    fun cancelPendingRequests() {
        networkManager.cancelRequests(pendingCalls)
        pendingCalls.clear()
    }

    fun fetchGuestEntitlements(): Single<UserEntitlementsModel> =
        torsaRexService.getGuestEntitlements().map { UserEntitlementsModel.map(it) }

    fun fetchUserContentHistory(jumpBackIn: Boolean, since: String?, torsaRexCallback: TorsaRexCallback<FeedBodyModel>) {
        val call = torsaRexService.getUserContentHistory(jumpBackIn, since)
        pendingCalls.add(call)

        networkManager.enqueueNetworkCall(call, object : Callback<FeedBodyResponse> {
            override fun onResponse(call: Call<FeedBodyResponse>, response: Response<FeedBodyResponse>) {
                // An error status gives a null body, so the callback receives null instead of a
                // FeedBodyModel.
                torsaRexCallback.onComplete(response, response.body()?.run { FeedBodyModel.map(this) })
            }

            override fun onFailure(call: Call<FeedBodyResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

    fun fetchUserContentLiked(since: String?, torsaRexCallback: TorsaRexCallback<FeedBodyModel>) {
        val call = torsaRexService.getUserContentLike(since)
        pendingCalls.add(call)

        networkManager.enqueueNetworkCall(call, object : Callback<FeedBodyResponse> {
            override fun onResponse(call: Call<FeedBodyResponse>, response: Response<FeedBodyResponse>) {
                // Same mapping as the history fetch: a null body is passed on as null.
                torsaRexCallback.onComplete(response, response.body()?.run { FeedBodyModel.map(this) })
            }

            override fun onFailure(call: Call<FeedBodyResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

    fun fetchUserEntitlements(): Single<UserEntitlementsModel> =
        torsaRexService.getUserEntitlements().map { UserEntitlementsModel.map(it) }

    fun fetchUserStats(ids: Array<String>, torsaRexCallback: TorsaRexCallback<List<IdUserModel>>) {
        val call = torsaRexService.getUserStats(ids)
        pendingCalls.add(call)

        networkManager.enqueueNetworkCall(call, object : Callback<List<IdUserResponse>> {
            override fun onResponse(call: Call<List<IdUserResponse>>, response: Response<List<IdUserResponse>>) {
                // run makes the body list the receiver, so map converts each entry. A body of two
                // entries yields two IdUserModel, and a null body passes null.
                torsaRexCallback.onComplete(response, response.body()?.run { map { IdUserModel.map(it) } })
            }

            override fun onFailure(call: Call<List<IdUserResponse>>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

    /**
     * The callback is optional, and passing null reduces this to a logged request.
     */
    fun patchUserPreferences(preferencesModel: PreferencesBodyModel, torsaRexCallback: TorsaRexCallback<Void>?) = networkManager.enqueueNetworkCall(
            torsaRexService.patchUserPreferences(preferencesModel), voidCallback(torsaRexCallback))

    /**
     * Returns the service's Completable unchanged, so nothing is tracked or cancelled here.
     */
    fun postNotificationToken(notificatonTokenModel: NotificationTokenBodyModel): Completable =
            torsaRexService.postNotificationToken(notificatonTokenModel)

    fun postUserActions(actions: Map<String, Boolean>, torsaRexCallback: TorsaRexCallback<Void>?) = networkManager.enqueueNetworkCall(
            torsaRexService.postUserActions(actions), voidCallback(torsaRexCallback))

    /**
     * Always passes null, so the outcome of a like is only logged and never reported back to the
     * caller.
     */
    fun postUserContentLike(likeModel: LikeBodyModel) = networkManager.enqueueNetworkCall(
            torsaRexService.postUserContentLike(likeModel), voidCallback(null))

    fun postUserContentView(contentViewModel: ContentViewBodyModel, torsaRexCallback: TorsaRexCallback<Void>?) = networkManager.enqueueNetworkCall(
            torsaRexService.postUserContentView(contentViewModel), voidCallback(torsaRexCallback))

}
