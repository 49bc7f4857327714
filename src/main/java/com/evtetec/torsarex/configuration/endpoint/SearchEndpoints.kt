package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * libraryUrl takes no id, while the search URLs each need one.
 */
interface SearchEndpoints {
    fun searchUrl(id: String): w_2<String>
    fun searchLayoutUrl(id: String): w_2<String>
    fun libraryUrl(): w_2<String>
}
