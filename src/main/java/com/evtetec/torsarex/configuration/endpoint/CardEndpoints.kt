package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Card URL is keyed by id, as articles and galleries are.
 */
interface CardEndpoints {
    fun cardUrl(id: String): w_2<String>
}
