package app.playback2

import com.evtetec.torsarex.repository.UpsellDismissRepository
import app.functions.l_2
import hs.a_2

class UpsellBannerUseCase(private val upsellBannerPreferenceRepository: UpsellDismissRepository): l_2<Any?, a_2> {
    /**
     * The cast throws when p1 is null or not a Boolean.
     */
    override fun invoke(p1: Any?): a_2 {
        return getUpsellBanner(p1 as Boolean)
    }

    fun getUpsellBanner(upsellBanner: Boolean): a_2 =
        if (upsellBanner){
            upsellBannerPreferenceRepository.setUpsellDismissed()
        }else{
            a_2.l()
        }
}
