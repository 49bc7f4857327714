package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * Section and layout URLs are each looked up by an id.
 */
interface EndpointRepository {
    fun sectionUrl(id: String): w_2<String>
    fun layoutUrl(id: String): w_2<String>
}
