package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Version one and version two feed URLs sit side by side, both keyed by id.
 */
interface MagazineEndpoints {
    fun magazineFeedUrl(id: String): w_2<String>
    fun magazineFeedV2Url(id: String): w_2<String>
}
