/*
 * Answers an ad request with a binder, or an empty Maybe.
 */
package com.evtetec.cuento.ad.display

import io.reactivex.Maybe

interface DisplayAdBinderSource {
    fun fill(request: DisplayAdBinder.DisplayAdRequest): Maybe<DisplayAdBinder>
}
