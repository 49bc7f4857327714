/*
 * Reads and writes MediaSchedule JSON objects, handing both slots to one shared nullable slot
 * adapter obtained from Moshi. Reading matches keys by index and keeps the last value of a
 * repeated key. It drops any other key. Writing emits current then next, and a null slot is passed
 * to the slot adapter rather than skipped here.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class MediaScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSchedule>() {
  /**
   * The order of these names sets the indices the when branches in fromJson expect, so reordering
   * them breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "next")

  private val nullableMediaScheduleSlotAdapter: JsonAdapter<MediaScheduleSlot?> =
      moshi.adapter(MediaScheduleSlot::class.java, emptySet(), "current")

  override fun fromJson(reader: JsonReader): MediaSchedule {
    reader.beginObject()
    var current: MediaScheduleSlot? = null
    var next: MediaScheduleSlot? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> current = nullableMediaScheduleSlotAdapter.fromJson(reader)
        1 -> next = nullableMediaScheduleSlotAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaSchedule(current, next)
  }

  override fun toJson(writer: JsonWriter, value: MediaSchedule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    nullableMediaScheduleSlotAdapter.toJson(writer, value.current)
    writer.name("next")
    nullableMediaScheduleSlotAdapter.toJson(writer, value.next)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MediaSchedule)"
}
