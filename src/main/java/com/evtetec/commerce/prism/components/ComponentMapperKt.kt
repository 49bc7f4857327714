/*
 * Emits one ComponentAction with the parsed url and the given data, or never emits when url is
 * null.
 */
package com.evtetec.commerce.prism.components

import android.net.Uri
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

fun UrlProvider.toUriObservable(data: ComponentData<*>): Observable<ComponentAction> {
    return url?.let {
        Observable.just(ComponentAction(Uri.parse(it), data))
    } ?: Observable.never()
}
