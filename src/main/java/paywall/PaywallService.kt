package paywall

import aw.f_2
import aw.t_2
import aw.y_2
import com.evtetec.api.commerce.model.Flow
import hs.w_2

interface PaywallService {
    /**
     * Every argument except url and action is optional and defaults to null.
     */
    @f_2
    fun paywall(
        @y_2 url: String,
        @t_2("action") action: String,
        @t_2("hasDeviceSubscription") hasDeviceSubscription: Boolean? = null,
        @t_2("isLoggedIn") isLoggedIn: Boolean? = null,
        @t_2("contentId") contentId: String? = null,
        @t_2("payment_state") paymentState: Int? = null
    ): w_2<Flow>
}
