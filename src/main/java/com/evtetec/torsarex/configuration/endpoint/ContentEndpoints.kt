package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * searchQueryUrl takes the raw query; contentConsumedUrl takes no argument.
 */
interface ContentEndpoints {
    fun contentConsumedUrl(): w_2<String>
    fun searchQueryUrl(query: String): w_2<String>
}
