/*
 * Converts a DateBound to epoch milliseconds for storage; Unbounded becomes the sentinel -1 and a
 * FixedDate its Date's time.
 */
package com.evtetec.entitlement.dtci.persistence

import com.evtetec.model.core.DateBound
import com.evtetec.model.core.DateBound.FixedDate
import com.evtetec.model.core.DateBound.Unbounded

internal object ExpirationToMillis : (DateBound) -> Long {
    override fun invoke(expiration: DateBound): Long = when (expiration) {
        Unbounded -> -1
        is FixedDate -> expiration.date.time
    }
}
