/*
 * Holds the version check that the JSON carries under the "android" key.
 */
package com.evtetec.libupdate.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateResponse(
    @Json(name = "android") val versionCheck: VersionCheck
)
