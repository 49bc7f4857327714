package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * A single deeplink URL, with no argument to identify content.
 */
interface DeepLinkEndpoints {
    fun deeplinkUrl(): w_2<String>
}
