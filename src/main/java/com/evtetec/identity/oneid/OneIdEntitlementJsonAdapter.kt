/*
 * Reads and writes OneIdEntitlement as a JSON object with "sourceName" and "id" keys. sourceName
 * is required and non-null. id is optional, so an absent key or a JSON null leaves it null.
 * Unknown keys are skipped, and a later duplicate key replaces the earlier value.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneIdEntitlementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneIdEntitlement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sourceName",
      "id")

  private val sourceNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sourceName")

  /**
   * The boxed Long class is used instead of primitive long, matching the nullable id field.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(),
      "id")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OneIdEntitlement").append(')')
    }

  override fun fromJson(reader: JsonReader): OneIdEntitlement {
    var sourceName: String? = null
    var id: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sourceName = sourceNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sourceName", "sourceName", reader)
        // Unlike sourceName, there is no null check here, so a JSON null id is stored as null.
        1 -> id = idAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"sourceName":"x"} gives OneIdEntitlement("x", null), while {"id":5} throws for
    // the missing sourceName.
    return OneIdEntitlement(
        sourceName = sourceName ?: throw Util.missingProperty("sourceName",
            "sourceName", reader),
        id = id    )
  }

  override fun toJson(writer: JsonWriter, value: OneIdEntitlement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("sourceName")
    sourceNameAdapter.toJson(writer, value.sourceName)
    writer.name("id")
    // A null id is passed to idAdapter unchanged rather than being skipped here.
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
