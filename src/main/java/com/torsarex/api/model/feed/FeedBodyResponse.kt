/*
 * Holds the results list of FeedResponse items together with count, limit and next.
 */
package com.torsarex.api.model.feed

class FeedBodyResponse {
    lateinit var results: List<FeedResponse>
    var count = 0
    var limit = 0
    var next: String? = null
}
