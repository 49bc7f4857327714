package com.evtetec.drm

import android.os.SystemClock
import java.util.Date

/**
 * In-memory result of the last certificate check made by OfflineEntitlementRepository.
 */
sealed class ValidityInfo {
    object InvalidCertificate : ValidityInfo()

    data class ValidCertificate(
        /**
         * The certificate "notBefore" date.
         */
        private val notBefore: Date,

        /**
         * The certificate "notAfter" date.
         */
        private val notAfter: Date,

        /**
         * This is how long the cached certificate is considered valid for once it is retrieved.
         */
        private val inMemoryExpireTime: Long
    ) : ValidityInfo() {

        /**
         * When the [ValidCertificate] was created, [SystemClock.elapsedRealtime]
         * is saved to rebase a new expire time value for in-memory caching
         */
        private val createdAtElapsedTime = SystemClock.elapsedRealtime()

        /**
         * The certificate's validity range.
         */
        private val validityRange = notBefore..notAfter

        /**
         * The in-memory validity range, measured with [SystemClock.elapsedRealtime] so that it times out even if the
         * app is backgrounded.
         */
        private val inMemoryRange = createdAtElapsedTime..(inMemoryExpireTime + createdAtElapsedTime)

        /**
         * True once the current date leaves the certificate range or inMemoryExpireTime has
         * passed; created at 1000 with 3600000, it stays unexpired until elapsedRealtime exceeds
         * 3601000.
         */
        val isExpired: Boolean
            get() = validityRange.contains(Date()).not() || inMemoryRange.contains(SystemClock.elapsedRealtime())
                .not()
    }
}
