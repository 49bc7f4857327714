/*
 * Fallback binder that calls setGone on the view group and returns an Observable that completes
 * without items; unbind does nothing.
 */
package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import com.evtetec.extensions.setGone
import io.reactivex.Observable

class EmptyDisplayAdBinder : DisplayAdBinder {
    override fun bind(viewGroup: ViewGroup): Observable<Any> {
        viewGroup.setGone()
        return Observable.empty()
    }

    override fun unbind() { }
}
