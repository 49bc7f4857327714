package com.evtetec.prinotia.view

import hs.p_2

/**
 * Same shape as RefreshTriggerProvider, but a separate type, so they are not interchangeable.
 */
fun interface RefreshTriggerSource {
    operator fun invoke(): p_2<RefreshTriggerEvent>
}
