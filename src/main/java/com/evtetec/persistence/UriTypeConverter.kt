/*
 * Stores a Uri as its string form and reads it back with Uri.parse.
 */
package com.evtetec.persistence

import android.net.Uri
import app.photo.persistence.StringConverter

class UriTypeConverter : StringConverter<Uri>(
    toStringFunction = { it.toString() },
    toTypeFunction = { Uri.parse(it) }
)
