package com.evtetec.drm

import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

// The in-memory validity is capped at one hour
internal fun X509Certificate.createValidCertificate(
    allottedTimeRemaining: Long
): ValidityInfo.ValidCertificate =
    ValidityInfo.ValidCertificate(
        notBefore = notBefore,
        notAfter = notAfter,
        inMemoryExpireTime = minOf(
            a = allottedTimeRemaining,
            b = TimeUnit.HOURS.toMillis(1)
        )
    )
