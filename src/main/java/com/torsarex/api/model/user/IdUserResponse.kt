/*
 * Adds a nullable user to the id inherited from IdResponse.
 */
package com.torsarex.api.model.user

import com.torsarex.api.model.IdResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdUserResponse : IdResponse() {
  var user: UserResponse? = null
}
