package com.evtetec.prinotia.view

import hs.p_2

fun interface RefreshTriggerProvider {
    /**
     * Same shape as RefreshTriggerSource, but a separate type, so they are not interchangeable.
     */
    operator fun invoke(): p_2<RefreshTriggerEvent>
}
