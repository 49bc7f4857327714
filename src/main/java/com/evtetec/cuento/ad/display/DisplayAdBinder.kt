package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import hs.p_2

interface DisplayAdBinder {
    fun bind(viewGroup: ViewGroup): p_2<Any>
    fun unbind()

    /**
     * Has no members, so any request type can be passed to a source.
     */
    interface DisplayAdRequest
}
