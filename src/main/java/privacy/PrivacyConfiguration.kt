package privacy

import io.reactivex.Flowable

/**
 * The user's privacy consent as a script that a web page runs when it starts loading.
 */
interface PrivacyConfiguration {

    fun consentScript(): Flowable<String>
}
