/*
 * Describes one feed entry by source kind, action, display style and data, extending IdResponse;
 * its four lateinit fields throw if read before being set.
 */
package com.torsarex.api.model.feed

import com.torsarex.api.model.IdResponse

class FeedResponse : IdResponse() {
    lateinit var source: Source
    lateinit var action: Action
    lateinit var display: Display
    lateinit var data: FeedDataResponse
    var sourceID: String? = null
    var sourceName: String? = null
}
