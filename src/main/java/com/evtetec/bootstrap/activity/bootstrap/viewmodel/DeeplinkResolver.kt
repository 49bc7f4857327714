package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.net.Uri
import hs.j_2

interface DeeplinkResolver {
    /**
     * Resolves the Uri to a no-argument action, wrapped in j_2.
     */
    fun resolveDeeplink(deeplink: Uri): j_2<() -> Unit>
}
