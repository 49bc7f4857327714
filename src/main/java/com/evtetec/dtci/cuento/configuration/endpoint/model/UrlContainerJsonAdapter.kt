/*
 * Reads and writes UrlContainer as a JSON object whose single components field is handed to the
 * Url adapter. Unknown names are skipped, and a null or absent components field throws.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [UrlContainer].
 */
class UrlContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlContainer>() {
  /**
   * In the when below, index 0 from selectName means components, and names not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("components")

  private val urlAdapter: JsonAdapter<Url> = moshi.adapter<Url>(Url::class.java, emptySet(),
      "actual")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UrlContainer").append(')') }

  override fun fromJson(reader: JsonReader): UrlContainer {
    reader.beginObject()
    var actual: Url? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once rather than leaving actual unset.
        0 -> actual = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actual_", "components", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject, so a missing components field is reported once the
    // whole object has been consumed.
    return UrlContainer(
        actual = actual ?: throw Util.missingProperty("actual_", "components", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UrlContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    urlAdapter.toJson(writer, value.actual)
    writer.endObject()
  }
}
