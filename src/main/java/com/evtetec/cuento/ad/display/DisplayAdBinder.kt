/*
 * Binds an ad into a ViewGroup, unbinds it, and marks request types.
 */
package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import io.reactivex.Observable

interface DisplayAdBinder {
    fun bind(viewGroup: ViewGroup): Observable<Any>
    fun unbind()

    interface DisplayAdRequest
}
