package app.entitlements2

import aw.f_2
import aw.y_2

import com.evtetec.commerce.subscription.EntitlementsHistoryResponse

import hs.w_2

/**
 * Each call supplies its own url string instead of a fixed path.
 */
internal interface EntitlementsHistoryApi {
    @f_2
    fun fetchEntitlementsHistory(@y_2 url: String): w_2<EntitlementsHistoryResponse>
}
