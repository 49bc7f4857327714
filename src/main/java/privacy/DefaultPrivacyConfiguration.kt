package privacy

import io.reactivex.Flowable

/**
 * No consent script: pages are loaded without one.
 */
object DefaultPrivacyConfiguration : PrivacyConfiguration {

    override fun consentScript(): Flowable<String> = Flowable.empty()
}
