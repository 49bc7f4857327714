package com.evtetec.drm

import java.security.cert.X509Certificate
import java.util.Date

/**
 * Checks that the certificate's common name is [installId] and that [time] lies within the certificate's validity
 */
internal fun X509Certificate.isValid(time: Long, installId: String): Boolean =
    installId == getCommonName() && isWithinValidity(Date(time))

private fun X509Certificate.getCommonName(): String =
    org.bouncycastle.cert.jcajce.JcaX509CertificateHolder(this).subject.getRDNs(org.bouncycastle.asn1.x500.style.BCStyle.CN)[0].first?.value.toString()

/**
 * Both ends are inclusive, so a date equal to notBefore or notAfter counts as valid.
 */
private fun X509Certificate.isWithinValidity(date: Date) =
    (notBefore..notAfter).contains(date)
