package com.evtetec.identity.dtci

import com.evtetec.identity.core.IdentityEvent

/**
 * A session token together with the identity event that produced it.
 */
data class ImageAsset(val token: String, val event: IdentityEvent)
