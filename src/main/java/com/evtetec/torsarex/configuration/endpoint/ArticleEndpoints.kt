package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Article URLs are keyed by id, as galleries and photos are.
 */
interface ArticleEndpoints {
    fun articleUrl(id: String): w_2<String>
}
