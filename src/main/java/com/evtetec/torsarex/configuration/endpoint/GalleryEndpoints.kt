package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Gallery URLs need an id; there is no list variant here.
 */
interface GalleryEndpoints {
    fun galleryUrl(id: String): w_2<String>
}
