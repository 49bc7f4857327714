/*
 * Holds three optional string identifiers, all null until set, with a Moshi-generated JSON
 * adapter.
 */
package com.torsarex.api.model.video

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GarlavoVideoModel {
    var extId: String?=null
    var contentId:String?=null
    var garlavoType: String? = null
}
