/*
 * Stores a DownloadState by its enum name and restores it with valueOf.
 */
package com.evtetec.persistence

import app.photo.persistence.StringConverter
import com.evtetec.model.core.DownloadState

class DownloadStateTypeConverter : StringConverter<DownloadState>(
    toStringFunction = { it.name },
    toTypeFunction = { DownloadState.valueOf(it) }
)
