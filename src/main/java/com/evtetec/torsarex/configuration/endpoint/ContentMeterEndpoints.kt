package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Takes no argument, so there is one meter URL for all content.
 */
interface ContentMeterEndpoints {
    fun contentMeterUrl(): w_2<String>
}
