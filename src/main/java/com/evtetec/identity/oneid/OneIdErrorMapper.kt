/*
 * Wraps a OneID error in OneIdException; for example, a null message with code E1 gives "One ID
 * exception - Error Code: E1".
 */
package com.evtetec.identity.oneid

import com.evtetec.id.android.OneIDError

fun OneIDError?.toOneIdException(): OneIdException {
    this ?: return OneIdException()
    val message = (this.message ?: "One ID exception") + " - Error Code: ${this.code}"
    return OneIdException(message, this.throwable)
}
