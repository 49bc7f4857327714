/*
 * Records a dismissed upsell banner when given true and completes immediately otherwise. It is
 * usable as a one-argument function.
 */
package app.playback2

import com.evtetec.torsarex.repository.UpsellDismissRepository
import kotlin.jvm.functions.Function1
import io.reactivex.Completable

class UpsellBannerUseCase(private val upsellBannerPreferenceRepository: UpsellDismissRepository): Function1<Any?, Completable> {
    override fun invoke(p1: Any?): Completable {
        // A null or non-Boolean argument makes this cast throw.
        return getUpsellBanner(p1 as Boolean)
    }

    fun getUpsellBanner(upsellBanner: Boolean): Completable =
        if (upsellBanner){
            upsellBannerPreferenceRepository.setUpsellDismissed()
        }else{
            Completable.complete()
        }
}
