/*
 * Converts IdentityState<T> to and from a JSON object with "profile" and "event" keys. The profile
 * adapter is looked up from Moshi using the single Type passed at construction, while events use
 * IdentityEvent's own adapter. Reading accepts keys in any order and skips unknown ones. It throws
 * when either field is missing or null. Writing always emits both keys, profile first.
 */
package com.evtetec.identity.core

import app.auth.AuthUser as AuthProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class IdentityStateJsonAdapter<T : AuthProfile>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<IdentityState<T>>() {
  init {
    // Any count other than one, such as an empty array, throws IllegalArgumentException here,
    // before types[0] is read below.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }  }


  /**
   * selectName returns 0 for "profile", 1 for "event" and -1 for anything else, so the order here
   * fixes the branch indices below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile",
      "event")

  private val profileAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(),
      "profile")

  private val eventAdapter: JsonAdapter<IdentityEvent> = moshi.adapter<IdentityEvent>(
      IdentityEvent::class.java, emptySet(), "event")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IdentityState").append(')')
    }

  override fun fromJson(reader: JsonReader): IdentityState<T> {
    var profile: T? = null
    var event: IdentityEvent? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites the earlier value. A JSON null for either field throws instead
      // of being stored.
      when (reader.selectName(options)) {
        0 -> profile = profileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profile", "profile", reader)
        1 -> event = eventAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("event", "event", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so the reader moves past the unknown name and its whole value to
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its variable null and throws here, only after the whole
    // object has been consumed. For example, {"event":"LOGIN"} fails for the missing profile.
    return IdentityState<T>(
        profile = profile ?: throw Util.missingProperty("profile",
            "profile", reader),
        event = event ?: throw Util.missingProperty("event", "event",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IdentityState<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.name("event")
    eventAdapter.toJson(writer, value.event)
    writer.endObject()
  }
}
