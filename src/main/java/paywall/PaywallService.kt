/*
 * Retrofit call fetching a paywall Flow from a full URL; each optional query parameter left null
 * is omitted from the request.
 */
package paywall

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import com.evtetec.api.commerce.model.Flow
import io.reactivex.Single

interface PaywallService {
    @GET
    fun paywall(
        @Url url: String,
        @Query("action") action: String,
        @Query("hasDeviceSubscription") hasDeviceSubscription: Boolean? = null,
        @Query("isLoggedIn") isLoggedIn: Boolean? = null,
        @Query("contentId") contentId: String? = null,
        @Query("payment_state") paymentState: Int? = null
    ): Single<Flow>
}
