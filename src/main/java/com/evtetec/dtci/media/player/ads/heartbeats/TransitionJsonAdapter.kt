/*
 * Reads and writes Transition as a JSON object with from and to keys, handing each value to one
 * shared ContentInfo adapter. fromJson walks the object's names into local variables and builds
 * Transition only after endObject, throwing if either key is missing or holds null.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * class Transition(
 *   val from: ContentInfo,
 *   val to: ContentInfo,
 * )
 * ```
 */
internal class TransitionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Transition>() {
  /**
   * selectName returns an index into this order: 0 for from, 1 for to, -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val contentInfoAdapter: JsonAdapter<ContentInfo> = moshi.adapter(ContentInfo::class.java,
      emptySet(), "from")

  public override fun fromJson(reader: JsonReader): Transition {
    var from: ContentInfo? = null
    var to: ContentInfo? = null

    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = contentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        1 -> to = contentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Missing keys are reported only here, after the whole object has been consumed.
    return Transition(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Transition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    // Fields are written in the fixed order from, then to.
    contentInfoAdapter.toJson(writer, value_.from)
    writer.name("to")
    contentInfoAdapter.toJson(writer, value_.to)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Transition").append(')')
  }
}
