package com.evtetec.drm

import android.os.SystemClock
import androidx.core.content.edit
import com.evtetec.drm.ValidityInfo.InvalidCertificate
import com.evtetec.drm.ValidityInfo.ValidCertificate
import com.evtetec.log.Logger
import java.security.ProviderException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

class OfflineEntitlementRepository(
    private val keyStoreRepository: KeyStoreRepository,
    private val installIdRepository: SecurityInstallIdRepository,
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    private val keyPairAlias: String,
    private val certificateAlias: String,
    private val commonName: String,
    private val wallClockDuration: Long,
    private val notBeforeGracePeriodDuration: Long = TimeUnit.DAYS.toMillis(1),
    private val companyName: String = "The Walt Disney Company",
    private val signatureAlgorithm: String = "SHA256withRSA"
) {

    private companion object {
        const val NUM_RETRIES = 3

        /**
         * Keys of the values kept in [encryptedSharedPreferences]
         */
        const val ELAPSED_TIME_MARKER = "ELAPSED_TIME_MARKER"

        const val WALL_CLOCK_ALLOTTED = "WALL_CLOCK_ALLOTTED"
    }

    /**
     * Null means not checked yet or cleared, which sends isEntitled to the key store.
     */
    private var validityInfo: ValidityInfo? = null
    /**
     * Milliseconds left as of the last updateElapsedTime; stays 0 while no allotment is stored, so
     * a certificate alone never entitles.
     */
    private var cachedAllottedTimeRemaining = 0L

    init {
        require(keyPairAlias.isNotBlank()) { "keyPairAlias cannot be blank" }
        require(certificateAlias.isNotBlank()) { "certificateAlias cannot be blank" }
        require(commonName.isNotBlank()) { "commonName cannot be blank" }
        require(companyName.isNotBlank()) { "companyName cannot be blank" }
        require(signatureAlgorithm.isNotBlank()) { "signatureAlgorithm cannot be blank" }
        require(wallClockDuration >= 0) { "Cannot set negative wallClockDuration." }
        require(notBeforeGracePeriodDuration >= 0) { "Cannot set negative notBeforeGracePeriodDuration." }
    }

    /**
     * Returns null only on ProviderException so the retry loop tries again; true and false are
     * final. updateElapsedTime runs first so validation sees the current allotment, and it may
     * already have deleted the certificate.
     */
    @Synchronized
    private fun checkEntitlementInternal(): Boolean? {
        return try {
            updateElapsedTime()

            when {
                keyStoreRepository.containsKey(certificateAlias).not() -> {
                    Logger.get().debug("Updating in-memory buffer to $InvalidCertificate")

                    validityInfo = InvalidCertificate
                    false
                }

                else -> keyStoreRepository.getCertificate(certificateAlias)?.let {
                    validateCertificate(certificate = it)
                } ?: false
            }
        } catch (exception: ProviderException) {
            Logger.get().error(exception, "Exception retrieving certificate.")
            null
        }
    }

    // Attempts are repeated only while the check fails with an exception (null result)
    private fun checkEntitlementInternalWithRetry(): Boolean =
        (1..NUM_RETRIES).asSequence()
            .mapNotNull { index ->
                Logger.get().debug("checkEntitlementInternal attempt #$index")
                checkEntitlementInternal()
            }
            .firstOrNull() == true

    private fun validateCertificate(certificate: X509Certificate): Boolean {
        val allottedTimeRemaining = cachedAllottedTimeRemaining
        val certificateValid = certificate.isCertificateValid()
        val allottedTimeValid = allottedTimeRemaining > 0
        Logger.get().debug("Certificate validation.  certificate valid: $certificateValid  allotted time valid: $allottedTimeValid")

        val result = certificateValid && allottedTimeValid

        val certificateValidityInfo = when {
            result -> certificate.createValidCertificate(
                allottedTimeRemaining = allottedTimeRemaining
            )

            else -> InvalidCertificate
        }

        Logger.get().debug("Updating in-memory buffer to $certificateValidityInfo")

        validityInfo = certificateValidityInfo
        return result
    }

    private fun X509Certificate.isCertificateValid(): Boolean =
        isValid(
            time = System.currentTimeMillis(),
            installId = installIdRepository.installId.toString()
        )

    private fun saveElapsedTime(
        updatedElapsedTimeMarker: Long,
        updatedAllottedTimeInMillis: Long
    ) {
        Logger.get().debug("Updating elapsed time.  new marker: $updatedElapsedTimeMarker  new allotment: $updatedAllottedTimeInMillis")

        // Marker and allotment are written in one edit so they are stored together.
        encryptedSharedPreferences.edit {
            putLong(ELAPSED_TIME_MARKER, updatedElapsedTimeMarker)
            putLong(WALL_CLOCK_ALLOTTED, updatedAllottedTimeInMillis)
        }
    }

    /**
     * Check whether a user is entitled to view offline content or not
     *
     * 1. Check the in-memory buffer to ensure a VALID certificate exists that is not expired & the allotted time remaining is not zero
     * 2. Otherwise, unless the in-memory buffer holds an invalid certificate, pull the certificate from the key store
     *    and validate it together with the allotted time remaining
     *
     * @return True if the user is entitled. Else, false
     */
    fun isEntitled(): Boolean =
        validityInfo.let { certificateValidityInfo ->
            StringBuilder().apply {
                append("Entitlement check.  ")
                append("certificateValidityInfo: $certificateValidityInfo  ")
                append("cachedAllottedTimeRemaining: $cachedAllottedTimeRemaining  ")
            }.let { sb: StringBuilder ->
                when {
                    // A cached invalid result is final until clearEntitlements resets
                    // validityInfo; no key store lookup or time update happens.
                    certificateValidityInfo is InvalidCertificate -> false

                    certificateValidityInfo is ValidCertificate -> {
                        val isExpired = certificateValidityInfo.isExpired
                        sb.append("validityInfo expired: $isExpired  ")

                        when {
                            // This fast path skips the key store and updateElapsedTime, so
                            // cachedAllottedTimeRemaining is not reduced here; the in-memory
                            // range, capped at the allotment, bounds how long it is used.
                            isExpired.not() && cachedAllottedTimeRemaining > 0 -> true
                            else -> checkEntitlementInternalWithRetry()
                        }
                    }

                    else -> checkEntitlementInternalWithRetry()
                }.also { result ->
                    Logger.get().debug(sb.append("result: $result").toString())
                }
            }
        }

    /**
     * Clear all offline entitlements. This will remove the in-memory certificate state, the certificate in the keystore,
     * and the ELAPSED_TIME_MARKER/WALL_CLOCK_ALLOTTED in [encryptedSharedPreferences].
     */
    @Synchronized
    fun clearEntitlements() {
        Logger.get().debug("Removing offline entitlements")

        // Resetting to null makes the next isEntitled read the key store again.
        validityInfo = null
        cachedAllottedTimeRemaining = 0

        keyStoreRepository.deleteKey(certificateAlias)

        encryptedSharedPreferences.edit {
            remove(ELAPSED_TIME_MARKER)
            remove(WALL_CLOCK_ALLOTTED)
        }
    }

    /**
     * Recalculates the allotted time remaining from the [ELAPSED_TIME_MARKER] & [WALL_CLOCK_ALLOTTED] stored in
     * [encryptedSharedPreferences].
     *
     * 1. The time elapsed since the stored marker is subtracted from the allotted time. If the stored marker is not
     *    behind [SystemClock.elapsedRealtime] (the clock has been reset), the whole current elapsed time is subtracted.
     * 2. The result is kept in memory.
     * 3. If there is no more allotted time, the offline entitlements are cleared. Otherwise the new marker and the
     *    remaining allotted time are saved to [encryptedSharedPreferences].
     */
    @Synchronized
    fun updateElapsedTime() {
        // Without both stored values nothing is recalculated and cachedAllottedTimeRemaining keeps
        // its previous value.
        if (encryptedSharedPreferences.contains(ELAPSED_TIME_MARKER) && encryptedSharedPreferences.contains(WALL_CLOCK_ALLOTTED)) {
            Logger.get().debug("Updating existing elapsed time.")

            val lastElapsedTimeMarker = encryptedSharedPreferences.getLong(ELAPSED_TIME_MARKER, 0L)
            val lastAllottedTimeInMillis = encryptedSharedPreferences.getLong(WALL_CLOCK_ALLOTTED, 0L)
            val updatedElapsedTimeMarker = SystemClock.elapsedRealtime()

            // After a reboot elapsedRealtime restarts near zero, so a stored marker at or ahead of
            // it counts as a base of 0. Example: allotted 10000, marker 5000, now 8000 gives 10000
            // - 8000 + 5000 = 7000; now 3000 after reboot gives 10000 - 3000 + 0 = 7000.
            val updatedElapsedTimeBase = when {
                updatedElapsedTimeMarker > lastElapsedTimeMarker -> lastElapsedTimeMarker
                else -> 0L
            }

            cachedAllottedTimeRemaining =
                lastAllottedTimeInMillis - updatedElapsedTimeMarker + updatedElapsedTimeBase

            when {
                // An allotment at or below zero also deletes the certificate, so later checks find
                // none.
                cachedAllottedTimeRemaining <= 0 -> clearEntitlements()

                else -> saveElapsedTime(
                    updatedElapsedTimeMarker = updatedElapsedTimeMarker,
                    updatedAllottedTimeInMillis = cachedAllottedTimeRemaining
                )
            }
        }
    }
}
