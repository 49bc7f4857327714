/*
 * Loads the app's category list and its settings from the remote service and turns each response
 * body into an app-level model for the caller. Each method builds a Retrofit call from
 * torsaRexService, hands it to networkManager to run asynchronously, and then routes the outcome
 * to onComplete or onError on the caller's TorsaRexCallback. No state is kept between calls, so
 * both methods can be called in any order.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.TorsaRexService
import com.torsarex.api.NetworkManager
import com.torsarex.api.model.application.AppSettingsResponse
import com.torsarex.api.model.application.CategoryResponse
import com.torsarex.model.application.AppSettingsModel
import com.torsarex.model.application.CategoryModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplicationRepository(private val torsaRexService: TorsaRexService,
                            private val networkManager: NetworkManager) {

    fun fetchAppCategories(torsaRexCallback: TorsaRexCallback<List<CategoryModel>>) {
        val getCategoriesCall: Call<List<CategoryResponse>> = torsaRexService.getCategories()
        networkManager.enqueueNetworkCall(getCategoriesCall, object: Callback<List<CategoryResponse>> {
            override fun onResponse(call: Call<List<CategoryResponse>>, response: Response<List<CategoryResponse>>) {
                // Retrofit gives a null body for an unsuccessful HTTP status, so categories is
                // null then. onComplete still gets the raw response so the caller can read the
                // status. An empty list maps to an empty list.
                val categories: List<CategoryModel>? = response.body()?.map { CategoryModel.map(it)}
                torsaRexCallback.onComplete(response, categories)
            }

            override fun onFailure(call: Call<List<CategoryResponse>>, t: Throwable) {
                // onFailure covers requests that produced no HTTP response at all, such as network
                // errors. The call is passed back so the caller can tell which request failed or
                // retry it.
                torsaRexCallback.onError(call, t)
            }
        })
    }

    fun fetchAppSettings(torsaRexCallback: TorsaRexCallback<AppSettingsModel>) {
        val getAppSettingsCall: Call<AppSettingsResponse> = torsaRexService.getAppSettings()
        networkManager.enqueueNetworkCall(getAppSettingsCall, object : Callback<AppSettingsResponse> {
            override fun onResponse(call: Call<AppSettingsResponse>, response: Response<AppSettingsResponse>) {
                // The let block maps the single settings object only when a body is present.
                // Otherwise null reaches onComplete together with the response.
                val appSettings: AppSettingsModel? = response.body()?.let { AppSettingsModel.map(it) }
                torsaRexCallback.onComplete(response, appSettings)
            }

            override fun onFailure(call: Call<AppSettingsResponse>, t: Throwable) {
                torsaRexCallback.onError(call, t)
            }
        })
    }

}
