/*
 * Reads and writes EntityLayoutResponse, a JSON object whose one required member, layout, is
 * handed to the EntityLayout adapter from the Moshi instance. Unknown names are skipped. A null
 * layout fails at once with unexpectedNull, and an absent one fails with missingProperty after the
 * object closes.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityLayoutResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layout")

  private val entityLayoutAdapter: JsonAdapter<EntityLayout> = moshi.adapter(EntityLayout::class.java,
      emptySet(), "layout")

  override fun toString(): String = "GeneratedJsonAdapter(${"EntityLayoutResponse"})"

  override fun fromJson(reader: JsonReader): EntityLayoutResponse {
    var layout: EntityLayout? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If layout appears more than once, the last value wins.
        0 -> layout = entityLayoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
            "layout", reader)
      }
    }
    reader.endObject()
    return EntityLayoutResponse(
        layout = layout ?: throw Util.missingProperty("layout", "layout", reader)
    )
  }

  /**
   * Fails on a null value instead of writing JSON null; wrap the adapter in nullSafe when null
   * must be allowed.
   */
  override fun toJson(writer: JsonWriter, value_: EntityLayoutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    entityLayoutAdapter.toJson(writer, value_.layout)
    writer.endObject()
  }
}
