package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.net.Uri
import io.reactivex.Maybe

interface DeeplinkResolver {
    /**
     * Resolves the Uri to a no-argument action, wrapped in Maybe.
     */
    fun resolveDeeplink(deeplink: Uri): Maybe<() -> Unit>
}
