/*
 * Stores a UUID as its standard text; UUID.fromString throws IllegalArgumentException on malformed
 * text.
 */
package com.evtetec.persistence

import app.photo.persistence.StringConverter
import java.util.UUID

class UuidTypeConverter : StringConverter<UUID>(
    toStringFunction = { it.toString() },
    toTypeFunction = { UUID.fromString(it) }
)
