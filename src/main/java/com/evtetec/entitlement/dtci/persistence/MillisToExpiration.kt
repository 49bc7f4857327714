/*
 * Inverse of ExpirationToMillis: turns stored epoch milliseconds back into a DateBound, mapping -1
 * to Unbounded and any other value to a FixedDate, e.g. 0 gives the epoch instant.
 */
package com.evtetec.entitlement.dtci.persistence

import com.evtetec.model.core.DateBound
import com.evtetec.model.core.DateBound.FixedDate
import com.evtetec.model.core.DateBound.Unbounded
import java.util.Date

internal object MillisToExpiration : (Long) -> DateBound {
    private fun toExpiration(epochMilliseconds: Long): DateBound = when (epochMilliseconds) {
        -1L -> Unbounded
        else -> FixedDate(date = Date(epochMilliseconds))
    }

    override fun invoke(epochMilliseconds: Long): DateBound = toExpiration(epochMilliseconds)
}
