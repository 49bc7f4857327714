/*
 * Holds a contributor's name and role, both null until set.
 */
package com.torsarex.api.model.feed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributorResponse {
    var name: String? = null
    var role: String? = null
}
