/*
 * Reads and writes a Mobile as a JSON object with the keys progressiveDownload and source. Each
 * value is parsed or written by the adapter the Moshi instance returns for its type, so the nested
 * objects go through their own adapters in turn. Keys outside the options table are skipped, name
 * and value together.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MobileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mobile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("progressiveDownload",
      "source")

  private val progressiveDownloadAdapter: JsonAdapter<ProgressiveDownload?> =
      moshi.adapter(ProgressiveDownload::class.java, emptySet(), "progressiveDownload")

  private val sourceAdapter: JsonAdapter<Source?> = moshi.adapter(Source::class.java,
      emptySet(), "source")

  /**
   * Both fields start null, so an empty object yields Mobile(null, null); a JSON value that is not
   * an object makes beginObject throw.
   */
  override fun fromJson(reader: JsonReader): Mobile {
    var progressiveDownload: ProgressiveDownload? = null
    var source: Source? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> progressiveDownload = this.progressiveDownloadAdapter.fromJson(reader)
        1 -> source = this.sourceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Mobile(
        progressiveDownload = progressiveDownload,
        source = source
    )
  }

  override fun toJson(writer: JsonWriter, value_: Mobile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in this fixed order, and a null field is handed on to its nested adapter
    // as null.
    writer.beginObject()
    writer.name("progressiveDownload")
    this.progressiveDownloadAdapter.toJson(writer, value_.progressiveDownload)
    writer.name("source")
    this.sourceAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  override fun toString(): String {
    val s = StringBuilder(28)

    s.append("GeneratedJsonAdapter(").append("Mobile").append(')')

    return s.toString()
  }
}
