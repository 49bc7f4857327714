/*
 * Converts AudioResponse to and from a JSON object that holds an audio object and an associated
 * object, handing each to the adapter for its type. Both keys are required: a null value fails
 * when read, and an absent key fails after the object ends. For example,
 * {"audio":{"id":"a"},"associated":{}} yields an Audio with id a and its other fields null, plus
 * an Associated whose nine lists are all empty.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AudioResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudioResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("audio", "associated")

  private val audioAdapter: JsonAdapter<Audio> = moshi.adapter(Audio::class.java, emptySet(), "audio")

  private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter(Associated::class.java, emptySet(),
      "associated")

  override public fun fromJson(reader: JsonReader): AudioResponse {
    reader.beginObject()
    var audio: Audio? = null
    var associated: Associated? = null
    // Extra top-level keys are skipped. A repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> audio = audioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio",
            "audio", reader)

        1 -> associated = associatedAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("associated", "associated", reader)

      }
    }
    reader.endObject()
    return AudioResponse(
        audio = audio ?: throw Util.missingProperty("audio", "audio", reader),
        associated = associated ?: throw Util.missingProperty("associated", "associated",
            reader)
    )
  }

  /**
   * Writes audio before associated on every call, each through its own adapter.
   */
  override public fun toJson(writer: JsonWriter, value_: AudioResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audio")
    audioAdapter.toJson(writer, value_.audio)
    writer.name("associated")
    associatedAdapter.toJson(writer, value_.associated)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AudioResponse").append(')') }
}
