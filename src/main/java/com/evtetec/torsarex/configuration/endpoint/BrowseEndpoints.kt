package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Only browseUrl takes an id; the layout and topic URLs take none.
 */
interface BrowseEndpoints {
    fun browseUrl(id: String): w_2<String>
    fun browseLayoutUrl(): w_2<String>
    fun topicUrl(): w_2<String>
}
