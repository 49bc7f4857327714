package com.evtetec.drm

import androidx.core.content.edit
import java.util.UUID

/**
 * Tracks the `InstallId` that offline entitlement certificates are checked against
 *
 * @param sharedPreferences [SharedPreferences] that is used to store/retrieve security install id
 */
class SecurityInstallIdRepository(private val sharedPreferences: EncryptedSharedPreferences) {
    companion object {
        /**
         * Key used for retrieving data from [sharedPreferences]
         */
        const val KEY_INSTALL_ID = "KEY_INSTALL_ID"
    }

    /**
     * Created at most once per instance: the first read of installId parses the stored UUID or
     * generates, stores and returns a new one.
     */
    private val installIdLazy = lazy {
        synchronized(this) {
            with(receiver = sharedPreferences) {
                if (contains(KEY_INSTALL_ID)) {
                    // A stored value that is null or not a UUID throws rather than being replaced
                    // with a new one.
                    requireNotNull(getString(KEY_INSTALL_ID, null))
                        .let(UUID::fromString)
                } else {
                    val installIdentifier = UUID.randomUUID()

                    edit {
                        putString(KEY_INSTALL_ID, installIdentifier.toString())
                    }

                    installIdentifier
                }
            }
        }
    }

    /**
     * Unique identifier that [OfflineEntitlementRepository] compares with the common name of the offline
     * entitlement certificate
     */
    val installId: UUID by installIdLazy
}
