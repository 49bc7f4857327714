/*
 * Handles authorization and user-account requests: guest authorization, user authorization,
 * preferences, logoff and token refresh. Guest authorization returns an RxJava Single. The other
 * methods report through a TorsaRexCallback and enqueue their Retrofit call directly rather than
 * through a NetworkManager. They keep no list of pending calls, so nothing started here can be
 * cancelled through this class. Each callback method maps a present body with the matching model's
 * map function and otherwise passes null, always together with the raw response.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.model.user.AuthorizationResponse
import com.torsarex.api.model.user.PreferencesResponse
import com.torsarex.model.user.AuthorizationModel
import com.torsarex.model.user.PreferencesModel
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticationRepository(private val torsaRexService: TorsaRexService) {

    /**
     * Both the mapped model and any error arrive through the returned Single, not through a
     * TorsaRexCallback.
     */
    fun fetchGuestAuth(): Single<AuthorizationModel> {
        // The map step runs only on a successful emission, and errors from the service pass
        // downstream unchanged. If AuthorizationModel.map throws, the Single ends with that error.
        return torsaRexService.getGuestAuth()
                .map<AuthorizationModel> { AuthorizationModel.map(it) }
    }
    
    fun fetchUserAuthWithAuthZero(torsaRexCallback: TorsaRexCallback<AuthorizationModel>) {
        torsaRexService.getUserAuthWithAuthZero().enqueue(object: Callback<AuthorizationResponse>{
            override fun onFailure(call: Call<AuthorizationResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }

            override fun onResponse(call: Call<AuthorizationResponse>, response: Response<AuthorizationResponse>) {
                // A non-2xx status leaves the body null, so the callback gets a null model and
                // must check the response to tell success from rejection.
                val authorizationModel = response.body()?.let { AuthorizationModel.map(it) }
                torsaRexCallback.onComplete(response, authorizationModel)
            }
        })
    }

    fun fetchUserPreferences(torsaRexCallback: TorsaRexCallback<PreferencesModel>) {
        torsaRexService.getUserPreferences().enqueue(object: Callback<PreferencesResponse>{
            override fun onFailure(call: Call<PreferencesResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }

            override fun onResponse(call: Call<PreferencesResponse>,
                                    response: Response<PreferencesResponse>) {
                // Preferences follow the same rule: the model is built only from a present body,
                // and otherwise null is passed.
                torsaRexCallback
                        .onComplete(response, response.body()?.let { PreferencesModel.map(it) })
            }

        })
    }

    fun postUserLogoff(authorization: String, torsaRexCallback: TorsaRexCallback<Void>) {
        // A Void response carries no content, so response.body() is null even on success, and the
        // caller has to judge the outcome from the response status.
        torsaRexService.postUsersLogoff(authorization).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                torsaRexCallback.onComplete(response, response.body())
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

    fun postUsersRefreshToken(torsaRexCallback: TorsaRexCallback<AuthorizationModel>) {
        torsaRexService.postUsersRefreshToken().enqueue(object : Callback<AuthorizationResponse> {
            override fun onResponse(call: Call<AuthorizationResponse>,
                                    response: Response<AuthorizationResponse>) {
                // A refreshed authorization is mapped the same way as a login. A failed refresh
                // status gives the callback null with the response.
                val authorizationModel = response.body()?.let { AuthorizationModel.map(it) }
                torsaRexCallback.onComplete(response, authorizationModel)
            }

            override fun onFailure(call: Call<AuthorizationResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }

        })
    }

}
