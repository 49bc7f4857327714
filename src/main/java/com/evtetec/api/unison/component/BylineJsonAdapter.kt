/*
 * Converts Byline objects to and from JSON objects with the keys id, content, plaintext and
 * contributions. Only id is required: a JSON null for it throws during the loop, and its absence
 * throws after endObject. The other three accept null and stay null when absent. No property takes
 * a constructor default, so the object is always built directly.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BylineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Byline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "content",
      "plaintext",
      "contributions")

  /**
   * Used only for id. plaintext goes through nullableStringAdapter, which is declared nullable, so
   * a JSON null is accepted there.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val contentAdapter: JsonAdapter<Content?> = moshi.adapter<Content?>(Content::class.java,
      emptySet(), "content")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "plaintext")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "contributions")

  /**
   * Capacity 28 is the exact length of GeneratedJsonAdapter(Byline).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Byline").append(')')
  }

  override fun fromJson(reader: JsonReader): Byline {
    var id: String? = null
    var content: Content? = null
    var plaintext: String? = null
    var contributions: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Repeated keys overwrite earlier values, so the last occurrence wins. Unmatched keys return
      // -1 and are skipped along with their values.
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // content
          content = contentAdapter.fromJson(reader)
        }
        2 -> {
          // plaintext
          plaintext = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // contributions
          contributions = listOfStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Byline(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        content = content,
        plaintext = plaintext,
        contributions = contributions
    )
  }

  /**
   * Writes every key, in the same order as options, whether or not the nullable values are set.
   */
  override fun toJson(writer: JsonWriter, value_: Byline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plaintext)
    writer.name("contributions")
    listOfStringAdapter.toJson(writer, value_.contributions)
    writer.endObject()
  }
}
