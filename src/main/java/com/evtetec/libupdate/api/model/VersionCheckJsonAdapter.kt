/*
 * Converts VersionCheck to and from Moshi JSON, using three required string keys: "mandatory",
 * "suggested" and "storeURL". Reading collects the keys in any order, skips unknown names and
 * checks that all three are present after the object closes. Writing emits them in a fixed order
 * and throws on a null value.
 */
package com.evtetec.libupdate.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionCheckJsonAdapter(moshi: Moshi) : JsonAdapter<VersionCheck>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the when
   * branches 0, 1 and 2 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mandatory", "suggested",
      "storeURL")

  /**
   * A single String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mandatory")

  override fun fromJson(reader: JsonReader): VersionCheck {
    var mandatory: String? = null
    var suggested: String? = null
    var storeURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mandatory = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here. A repeated key overwrites the earlier value.
          if (mandatory == null) {
            throw Util.unexpectedNull("mandatory", "mandatory", reader)
          }
        }
        1 -> {
          suggested = stringAdapter.fromJson(reader)
          if (suggested == null) {
            throw Util.unexpectedNull("suggested", "suggested", reader)
          }
        }
        2 -> {
          storeURL = stringAdapter.fromJson(reader)
          if (storeURL == null) {
            throw Util.unexpectedNull("storeURL", "storeURL", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in this order, so {"mandatory":"x"} reports "suggested" rather than
    // "storeURL".
    if (mandatory == null) {
      throw Util.missingProperty("mandatory", "mandatory", reader)
    }
    if (suggested == null) {
      throw Util.missingProperty("suggested", "suggested", reader)
    }
    if (storeURL == null) {
      throw Util.missingProperty("storeURL", "storeURL", reader)
    }
    return VersionCheck(
        mandatory = mandatory,
        suggested = suggested,
        storeURL = storeURL
    )
  }

  override fun toJson(writer: JsonWriter, value: VersionCheck?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output order stays mandatory, suggested, storeURL whatever order the input had.
    writer.name("mandatory")
    stringAdapter.toJson(writer, value.mandatory)
    writer.name("suggested")
    stringAdapter.toJson(writer, value.suggested)
    writer.name("storeURL")
    stringAdapter.toJson(writer, value.storeURL)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VersionCheck").append(')')
  }
}
