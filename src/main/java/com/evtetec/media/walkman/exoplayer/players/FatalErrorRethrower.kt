/*
 * Rethrows a MediaException whose severity FAILURE includes; any other severity returns without
 * effect.
 */
package com.evtetec.media.walkman.exoplayer.players

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity

private object FatalErrorRethrower : (MediaException) -> Unit by {
    if (Severity.FAILURE.includes(it.severity)) throw it
}
