/*
 * Reads and writes Url as a JSON object with scheme, host and path string fields, passing each
 * value through one shared String adapter. Reading tracks each field as nullable, skips unknown
 * names, and throws when a field is null or absent. Writing emits the three fields in a fixed
 * order.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [Url].
 */
class UrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Url>() {
  /**
   * Option indexes 0, 1 and 2 map to scheme, host and path in the when below, so reordering these
   * names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scheme", "host", "path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "scheme")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Url").append(')') }

  override fun fromJson(reader: JsonReader): Url {
    reader.beginObject()
    var scheme: String? = null
    var host: String? = null
    var path: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme", "scheme", reader)
        1 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
        2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here was never present in the object, so its missing-property
    // error is thrown, checked in scheme, host, path order.
    return Url(
        scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
        host = host ?: throw Util.missingProperty("host", "host", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Url?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheme")
    stringAdapter.toJson(writer, value.scheme)
    writer.name("host")
    stringAdapter.toJson(writer, value.host)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.endObject()
  }
}
