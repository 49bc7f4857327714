/*
 * Reads and writes the shield playback object as JSON with Moshi: a stream URL, nested stream
 * info, three optional flags and a commercial replacement string. Each delegate adapter is taken
 * once from the given Moshi instance at construction, and the three flags share one Boolean
 * adapter. Decoding tracks supplied fields in a bit mask and passes it to the class's
 * default-arguments constructor. That constructor is looked up reflectively on first use and kept
 * in a volatile field.
 */
package com.evtetec.dtci.media.sessionManager.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.net.URL

public class ShieldResponse_ShieldPlaybackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShieldResponse.ShieldPlayback>() {
  /**
   * Positions in this list are the indices fromJson switches on, so adding or reordering names
   * means moving the matching branch and its mask bit too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stream", "streamInfo",
      "hasPassThroughAds", "hasEspnId3Heartbeats", "hasNielsenWatermarks",
      "commercialReplacement")

  private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "stream")

  private val streamInfoAdapter: JsonAdapter<ShieldStreamInfo?> =
      moshi.adapter(ShieldStreamInfo::class.java, emptySet(), "streamInfo")

  /**
   * One adapter serves all three flag fields because they share the boxed Boolean type.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasPassThroughAds")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "commercialReplacement")

  @Volatile
  private var constructorRef: Constructor<ShieldResponse.ShieldPlayback>? = null

  /**
   * A null object throws instead of being written as JSON null. The six names are written in a
   * fixed order whether or not their values are null.
   */
  override fun toJson(writer: JsonWriter, value: ShieldResponse.ShieldPlayback?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stream")
    urlAdapter.toJson(writer, value.stream)
    writer.name("streamInfo")
    streamInfoAdapter.toJson(writer, value.streamInfo)
    writer.name("hasPassThroughAds")
    booleanAdapter.toJson(writer, value.hasPassThroughAds)
    writer.name("hasEspnId3Heartbeats")
    booleanAdapter.toJson(writer, value.hasEspnId3Heartbeats)
    writer.name("hasNielsenWatermarks")
    booleanAdapter.toJson(writer, value.hasNielsenWatermarks)
    writer.name("commercialReplacement")
    stringAdapter.toJson(writer, value.commercialReplacement)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ShieldResponse.ShieldPlayback? {
    var stream: URL? = null
    var streamInfo: ShieldStreamInfo? = null
    var hasPassThroughAds: Boolean? = null
    var hasEspnId3Heartbeats: Boolean? = null
    var hasNielsenWatermarks: Boolean? = null
    var commercialReplacement: String? = null
    // Every bit starts set, which means every parameter falls back to its default until its field
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stream = urlAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          streamInfo = streamInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          hasPassThroughAds = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hasEspnId3Heartbeats = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hasNielsenWatermarks = booleanAdapter.fromJson(reader)
          // This clears bit 4. For example, a payload with only stream and hasNielsenWatermarks
          // ends with mask0 equal to 0xffffffee, so streamInfo, the other two flags and
          // commercialReplacement use their defaults.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          commercialReplacement = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed along with their whole value, including nested objects,
          // so extra fields do not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val constructor = this.constructorRef ?:
        ShieldResponse.ShieldPlayback::class.java.getDeclaredConstructor(URL::class.java,
        ShieldStreamInfo::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Reflection passes the boxed flags and passes the mask as an int. Missing fields are null
    // here, but the constructor replaces them with its defaults, while the final null fills the
    // marker parameter.
    return constructor.newInstance(stream, streamInfo, hasPassThroughAds, hasEspnId3Heartbeats,
        hasNielsenWatermarks, commercialReplacement, mask0, null)
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ShieldResponse.ShieldPlayback").append(')')
  }
}
