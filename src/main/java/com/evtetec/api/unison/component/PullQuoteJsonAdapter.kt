/*
 * Converts a PullQuote to and from a JSON object with five keys, of which only plaintext is
 * required. id, attribution and title share one nullable String adapter, and headshot uses a
 * nullable Headshot adapter. plaintext has its own non-null String adapter, so a JSON null there
 * is rejected. Unknown keys are skipped when decoding, and every key is written when encoding.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PullQuoteJsonAdapter(moshi: Moshi) : JsonAdapter<PullQuote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "plaintext",
      "attribution", "title", "headshot")

  /**
   * Declared nullable and reused for id, attribution and title, because all three fields accept
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val plaintextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "plaintext")

  private val headshotAdapter: JsonAdapter<Headshot?> = moshi.adapter(Headshot::class.java,
      emptySet(), "headshot")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PullQuote").append(')') }

  override fun fromJson(reader: JsonReader): PullQuote {
    var id: String? = null
    var plaintext: String? = null
    var attribution: String? = null
    var title: String? = null
    var headshot: Headshot? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> plaintext = plaintextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "plaintext", "plaintext", reader)
        2 -> attribution = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> headshot = headshotAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only plaintext is checked after endObject; the other four fields stay null when absent, so
    // {"plaintext":"q"} yields a PullQuote whose id, attribution, title and headshot are all null.
    return PullQuote(
        id = id,
        plaintext = plaintext ?: throw Util.missingProperty("plaintext", "plaintext",
            reader),
        attribution = attribution,
        title = title,
        headshot = headshot
    )
  }

  override fun toJson(writer: JsonWriter, value: PullQuote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still passed to their adapters after their names are written, so what
    // appears in the output for them depends on those adapters and on the writer's null settings.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("plaintext")
    plaintextAdapter.toJson(writer, value.plaintext)
    writer.name("attribution")
    stringAdapter.toJson(writer, value.attribution)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("headshot")
    headshotAdapter.toJson(writer, value.headshot)
    writer.endObject()
  }
}
