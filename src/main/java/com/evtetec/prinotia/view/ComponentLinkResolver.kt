package com.evtetec.prinotia.view

import android.net.Uri
import com.evtetec.model.core.EntityRef

/**
 * Being a fun interface, a lambda can implement it. A null result is allowed.
 */
fun interface ComponentLinkResolver {

    /**
     * Resolves a link into an action PrinoTia understands, or null.
     */
    fun resolve(uri: Uri, contentReference: EntityRef.EntityReference<*>): PrinoTiaAction?
}
