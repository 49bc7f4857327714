package com.evtetec.commerce.prism.components

import android.net.Uri
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import hs.p_2

/**
 * Like ActionHost.toComponentActionObservable, but uses the provider's url instead of the screen
 * uri.
 */
fun UrlProvider.toUriObservable(data: ComponentData<*>): p_2<ComponentAction> {
    return url?.let {
        p_2.J0(ComponentAction(Uri.parse(it), data))
    } ?: p_2.U0()
}
