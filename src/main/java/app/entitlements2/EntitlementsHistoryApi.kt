/*
 * Retrofit service whose one GET call requests the full URL the caller passes and emits the parsed
 * response once through a Single.
 */
package app.entitlements2

import retrofit2.http.GET
import retrofit2.http.Url

import com.evtetec.commerce.subscription.EntitlementsHistoryResponse

import io.reactivex.Single

interface EntitlementsHistoryApi {
    @GET
    fun fetchEntitlementsHistory(@Url url: String): Single<EntitlementsHistoryResponse>
}
