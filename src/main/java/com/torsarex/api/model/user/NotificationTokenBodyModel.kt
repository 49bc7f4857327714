/*
 * JSON body carrying one required, non-null device token string.
 */
package com.torsarex.api.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationTokenBodyModel(var deviceToken: String)
