/*
 * Converts IdUserResponse to and from a JSON object holding a nested user and the inherited id.
 * Parsing collects both values and applies to a new instance only those whose keys appeared.
 * Writing emits user and then id, even when they are null.
 */
package com.torsarex.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class IdUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "id")

  /**
   * Nested user objects are read and written by whatever adapter Moshi supplies for UserResponse.
   */
  private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
      moshi.adapter(UserResponse::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): IdUserResponse {
    var user: UserResponse? = null
    var userSet = false
    var id: String? = null
    var idSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user = nullableUserResponseAdapter.fromJson(reader)
          userSet = true
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          idSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = IdUserResponse()
    // userSet and idSet separate a key given as null from a missing key. Both store null, but a
    // missing key keeps whatever default the constructor set.
    result.user = if (userSet) user else result.user
    result.id = if (idSet) id else result.id
    return result
  }

  override fun toJson(writer: JsonWriter, value: IdUserResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    nullableUserResponseAdapter.toJson(writer, value.user)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"IdUserResponse"})"
}
