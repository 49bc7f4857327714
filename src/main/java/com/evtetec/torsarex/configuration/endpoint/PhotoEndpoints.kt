package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Holds separate single-photo and photo-list URLs, each keyed by an id.
 */
interface PhotoEndpoints {
    fun photoUrl(id: String): w_2<String>
    fun photosUrl(id: String): w_2<String>
}
