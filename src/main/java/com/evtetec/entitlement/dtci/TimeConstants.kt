@file:JvmName("TimeConstants")

package com.evtetec.entitlement.dtci

import java.util.concurrent.TimeUnit

/**
 * Equals 3,600,000; from Java it is reached through the TimeConstants class.
 */
val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)

/**
 * How long a loaded entitlement cache stays valid before it is rebuilt: one hour.
 */
fun defaultCacheExpirationMillis(): Long = ONE_HOUR_MILLIS
