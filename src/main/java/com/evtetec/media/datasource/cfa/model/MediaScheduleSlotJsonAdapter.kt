/*
 * Converts MediaScheduleSlot to and from a JSON object, routing all three fields through one
 * nullable String adapter. fromJson starts every field at null, fills those whose keys appear, and
 * skips the rest. A missing key and an explicit null therefore give the same result. toJson
 * rejects a null slot and writes id, start and end in that order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class MediaScheduleSlotJsonAdapter(moshi: Moshi) : JsonAdapter<MediaScheduleSlot>() {
  /**
   * The position of each name is the number selectName returns: id is 0, start is 1 and end is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "start", "end")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): MediaScheduleSlot {
    reader.beginObject()
    var id: String? = null
    var start: String? = null
    var end: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> start = nullableStringAdapter.fromJson(reader)
        2 -> end = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaScheduleSlot(id, start, end)
  }

  override fun toJson(writer: JsonWriter, value: MediaScheduleSlot?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("start")
    nullableStringAdapter.toJson(writer, value.start)

    writer.name("end")
    nullableStringAdapter.toJson(writer, value.end)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MediaScheduleSlot)"
}
