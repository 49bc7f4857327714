package com.evtetec.prinotia.view

import android.net.Uri
import com.evtetec.model.core.EntityRef

/**
 * Link resolver that resolves every link to null.
 */
class NullLinkResolver: ComponentLinkResolver  {
    /**
     * Neither argument is read; every link yields null.
     */
    override fun resolve(uri: Uri, contentReference: EntityRef.EntityReference<*>): PrinoTiaAction? = null
}
