package com.evtetec.entitlement.dtci.persistence

import app.photo.persistence.BidirectionalConverter
import com.evtetec.model.core.DateBound

/**
 * Stores a [DateBound] as epoch milliseconds, using -1 for an unbounded expiration.
 */
class ExpirationTypeConverter : BidirectionalConverter<DateBound, Long>(
    serializeFunction = ExpirationToMillis,
    deserializeFunction = MillisToExpiration
)
